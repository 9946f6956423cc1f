/*
 * Provides constant placement values and an overlay view for a guide layer. The constructor stores
 * nothing, and each placement method returns a fixed number.
 */
package com.sysavia.kb_home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binioter.guideview.GuideBuilder;
import com.sysavia.kb_home.R;

public class FinishComponent {
    private GuideBuilder mBuilder;

    public FinishComponent(GuideBuilder mBuilder) {
    }

    public int getAnchor() {
        return 6;
    }

    public int getFitPosition() {
        return 32;
    }

    public int getXOffset() {
        return 0;
    }

    public int getYOffset() {
        return 0;
    }

    /**
     * The layout is inflated with no parent, so the caller must attach the returned
     * RelativeLayout. The empty listener makes tvSure clickable, so taps on that text are consumed
     * and reach no view below it.
     */
    public View getView(LayoutInflater inflater) {
        RelativeLayout ll = (RelativeLayout) inflater.inflate(R.layout.layer_finish_guide, null);
        TextView textView = ll.findViewById(R.id.tvSure);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击不做处理
            }
        });
        return ll;
    }

}
