// Stand-in for the Face++ offline face detector (com.faceplusplus.api): hands on to android.media.FaceDetector.
package com.faceplusplus.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;

public class FaceDetecter {
    private static final int MAX_FACES = 10;

    /** A face's bounds, as fractions of the picture's width and height. */
    public static class Face {
        public float left;
        public float top;
        public float right;
        public float bottom;
    }

    public boolean init(Context context, String apiKey) {
        return true;
    }

    /** A face is taken as two eye distances wide and high, around the point between the eyes. */
    public Face[] findFaces(Bitmap bitmap) {
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight();
        Bitmap rgb = Bitmap.createBitmap(bitmap, 0, 0, width, height).copy(Bitmap.Config.RGB_565, false);
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(width, height, MAX_FACES).findFaces(rgb, found);
        Face[] faces = new Face[count];
        PointF mid = new PointF();
        for (int i = 0; i < count; i++) {
            found[i].getMidPoint(mid);
            float eyes = found[i].eyesDistance();
            faces[i] = new Face();
            faces[i].left = (mid.x - eyes) / bitmap.getWidth();
            faces[i].right = (mid.x + eyes) / bitmap.getWidth();
            faces[i].top = (mid.y - eyes) / height;
            faces[i].bottom = (mid.y + eyes) / height;
        }
        return faces;
    }
}
