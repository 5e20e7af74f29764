/*
 * Looks up all eight image views of one store cell into public fields and sizes most of them in
 * proportion to screen width, with 1080 pixels as the reference. The padding of squareImage, the
 * shared square size of four badges and the rectangles for newOk and wallpaperIcon are each
 * computed separately and truncated to whole pixels. kuangWater keeps its layout size.
 */
package anime.color.by.number.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import anime.color.by.number.R;
import com.blankj.utilcode.util.ScreenUtils;

public class ShopViewHolder extends RecyclerView.ViewHolder {

    public ImageView squareImage, kuangWater, drawOk, drawOkOver, videoAds, storeOk, wallpaperIcon, newOk;
    public ShopViewHolder(View view) {
        super(view);

        squareImage = view.findViewById(R.id.img_square);
        kuangWater = view.findViewById(R.id.img_KuangWater);
        drawOk = view.findViewById(R.id.DrawOk);
        drawOkOver = view.findViewById(R.id.DrawOkOver);
        videoAds=view.findViewById(R.id.videoADS);
        storeOk=view.findViewById(R.id.StoreOk);
        newOk=view.findViewById(R.id.NewOK);
        wallpaperIcon = view.findViewById(R.id.wallpaperIcon);


        final int ivPadding = (int) (20/1080.0*ScreenUtils.getScreenWidth());
        squareImage.setPadding(ivPadding, ivPadding, ivPadding, ivPadding);
        // One square size serves videoAds, drawOk, drawOkOver and storeOk; at 720 pixels wide it
        // is 53/1080·720 ≈ 35.3, so 35.
        final int ivSize=(int) (53/1080.0*ScreenUtils.getScreenWidth());
        // Each view must already have layout params from the inflated item layout, since
        // getLayoutParams is written to directly.
        ViewGroup.LayoutParams videoAdsParams = videoAds.getLayoutParams();
        videoAdsParams.width = ivSize;
        videoAdsParams.height = ivSize;
        videoAds.setLayoutParams(videoAdsParams);

        ViewGroup.LayoutParams drawOkParams = drawOk.getLayoutParams();
        drawOkParams.width = ivSize;
        drawOkParams.height = ivSize;
        drawOk.setLayoutParams(drawOkParams);

        ViewGroup.LayoutParams drawOkOverParams = drawOkOver.getLayoutParams();
        drawOkOverParams.width = ivSize;
        drawOkOverParams.height = ivSize;
        drawOkOver.setLayoutParams(drawOkOverParams);

        ViewGroup.LayoutParams storeOkParams = storeOk.getLayoutParams();
        storeOkParams.width = ivSize;
        storeOkParams.height = ivSize;
        storeOk.setLayoutParams(storeOkParams);

        // Width and height are truncated separately, so at 720 pixels the 151 by 70 badge becomes
        // 100 by 46 rather than an exact scale.
        final int ivNewOKWidth = (int) (151/1080.0*ScreenUtils.getScreenWidth());
        final int ivNewOKHeight = (int) (70/1080.0*ScreenUtils.getScreenWidth());
        ViewGroup.LayoutParams newOkParams = newOk.getLayoutParams();
        newOkParams.width = ivNewOKWidth;
        newOkParams.height = ivNewOKHeight;
        newOk.setLayoutParams(newOkParams);

        final int ivWallpaperWidth=(int) (200/1080.0*ScreenUtils.getScreenWidth());
        final int ivWallpaperHeight=(int) (45/1080.0*ScreenUtils.getScreenWidth());
        ViewGroup.LayoutParams wallpaperParams = wallpaperIcon.getLayoutParams();
        wallpaperParams.width = ivWallpaperWidth;
        wallpaperParams.height= ivWallpaperHeight;
        wallpaperIcon.setLayoutParams(wallpaperParams);
    }
}
