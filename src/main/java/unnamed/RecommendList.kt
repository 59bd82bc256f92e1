package unnamed

// The recommended dramas loadRecommendList hands on (parsed like the cached drama list).
typealias RecommendList = List<DramaInfo>
