/*
 * Returns fixed placement numbers and builds the view for a guide layer. getView inflates
 * layer_work and puts a click listener on its tvCheck text view.
 */
package com.sysavia.kb_home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binioter.guideview.GuideBuilder;
import com.sysavia.kb_home.R;

public class WorkComponent {
    private GuideBuilder mBuilder;


    public WorkComponent(GuideBuilder builder) {
    }


    public int getAnchor() {
        return 6;
    }


    public int getFitPosition() {
        return 32;
    }


    public int getXOffset() {
        return -30;
    }


    public int getYOffset() {
        return -8;
    }


    public View getView(LayoutInflater inflater) {
        // The null parent means the root's XML layout params are not applied until the caller adds
        // the view to a container.
        RelativeLayout ll = (RelativeLayout) inflater.inflate(R.layout.layer_work, null);
       ((TextView) ll.findViewById(R.id.tvCheck)).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // No action on click
           }
       });

        return ll;
    }
}
