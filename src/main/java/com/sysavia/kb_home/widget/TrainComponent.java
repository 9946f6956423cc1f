/*
 * Provides constant placement values and an overlay view for a training guide layer. The
 * constructor keeps nothing, and the placement and offset methods return fixed numbers.
 */
package com.sysavia.kb_home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binioter.guideview.GuideBuilder;
import com.sysavia.kb_home.R;

public class TrainComponent   {
    private GuideBuilder mBuilder;

    public TrainComponent(GuideBuilder mBuilder) {
    }

    //设置显示的位置 ，在目标的上下左右
    public int getAnchor() {
        return 6;
    }

    //设置显示在目标的左右还是居中
    public int getFitPosition() {
        return 32;
    }

    public int getXOffset() {
        return 30;
    }

    public int getYOffset() {
        return -8;
    }

    /**
     * The layout is inflated without a parent, so the caller attaches the returned RelativeLayout.
     * Setting an empty listener makes tvStart clickable, so taps on it are consumed and reach no
     * view below it.
     */
    public View getView(LayoutInflater inflater) {
        RelativeLayout ll = (RelativeLayout) inflater.inflate(R.layout.layer_train, null);
        TextView textView = ll.findViewById(R.id.tvStart);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击不做处理
            }
        });
        return ll;
    }
}
