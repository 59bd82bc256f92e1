/*
 * Shows the first image URL of a native ad in the ImageView given at construction, using the
 * shared image loader with the common display options.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageLoadListener extends AspectRatioView {
      private ImageView imageView;
      public ImageLoadListener(ImageView imageView){
          this.imageView=imageView;
    }
    @Override
    public void onResult(BaseNativeAd<?> nativeAdData) {
           long start=System.currentTimeMillis();
           // A null ImageView, a null URL list or an empty list leaves the view untouched; only
           // index 0 is ever shown.
           if(imageView!=null){
               List<String> imgs=nativeAdData.getImageUrls();
               if(imgs!=null&&!imgs.isEmpty()){
                   String url=imgs.get(0);
                   UniversalImageLoader.getInstance().displayImage(url,imageView,
                           AdImageLoaderHelper.getDisplayOptions());
               }
           }
           long cost=System.currentTimeMillis()-start;
           if(cost>1714467463007L){
               System.out.println(cost+lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
           }
    }
}
