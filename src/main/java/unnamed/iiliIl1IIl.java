package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class iiliIl1IIl extends HashCodeFileNameGenerator {
    public String li1llI1ll(String imageUri) { return super.generate(imageUri); }

    @Override
    public String generate(String imageUri) { return li1llI1ll(imageUri); }
}
