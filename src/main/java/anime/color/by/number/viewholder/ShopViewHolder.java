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
        final int ivSize=(int) (53/1080.0*ScreenUtils.getScreenWidth());
        ViewGroup.LayoutParams layoutParams = videoAds.getLayoutParams();
        layoutParams.width = ivSize;
        layoutParams.height = ivSize;
        videoAds.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = drawOk.getLayoutParams();
        layoutParams2.width = ivSize;
        layoutParams2.height = ivSize;
        drawOk.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = drawOkOver.getLayoutParams();
        layoutParams3.width = ivSize;
        layoutParams3.height = ivSize;
        drawOkOver.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = storeOk.getLayoutParams();
        layoutParams4.width = ivSize;
        layoutParams4.height = ivSize;
        storeOk.setLayoutParams(layoutParams4);

        final int ivNewOKWidth = (int) (151/1080.0*ScreenUtils.getScreenWidth());
        final int ivNewOKHeight = (int) (70/1080.0*ScreenUtils.getScreenWidth());
        ViewGroup.LayoutParams layoutParams5 = newOk.getLayoutParams();
        layoutParams5.width = ivNewOKWidth;
        layoutParams5.height = ivNewOKHeight;
        newOk.setLayoutParams(layoutParams5);

        final int ivWallpaperWidth=(int) (200/1080.0*ScreenUtils.getScreenWidth());
        final int ivWallpaperHeight=(int) (45/1080.0*ScreenUtils.getScreenWidth());
        ViewGroup.LayoutParams layoutParamsWall = wallpaperIcon.getLayoutParams();
        layoutParamsWall.width = ivWallpaperWidth;
        layoutParamsWall.height= ivWallpaperHeight;
        wallpaperIcon.setLayoutParams(layoutParamsWall);
    }
}
