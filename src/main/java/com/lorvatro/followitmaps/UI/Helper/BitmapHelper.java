package com.lorvatro.followitmaps.UI.Helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Turns a view that is not on screen into a bitmap, used for the unit markers on the map.
 */
public class BitmapHelper {

    /**
     * Measures the view at its wanted size, lays it out there and draws it. A view that measures
     * empty still gives a 1x1 bitmap, since a bitmap cannot be empty.
     */
    public static Bitmap createDrawableFromView(Context context, View view){
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
