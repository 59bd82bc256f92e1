package unnamed

interface DramaPresenterView
