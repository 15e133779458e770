/*
 * Shows a list of image resources as rounded thumbnails in a RecyclerView and opens a MainFragment
 * for the tapped item. The adapter reads each model's resource id, decodes it, rounds its corners
 * and binds it into a Holder's ImageView. A click builds a Bundle carrying the item position and
 * hands the fragment to showFragment, which swaps it into the activity's container. The context
 * passed in must be a MainActivity, because showFragment casts it to reach the fragment manager.
 */
package com.zentetro.mndora;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class AdapterR extends RecyclerView.Adapter<AdapterR.Holder> {
    List<model> list;
    Context context;

    public AdapterR(List<model> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterR.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview, parent, false);
        return new AdapterR.Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterR.Holder holder, final int position) {


        // The position here is the index into list, so list must not shrink between notifying the
        // adapter and binding.
        model m=list.get(position);
        Resources res = context.getResources();
        // m.res must name a drawable resource, because it is decoded into a full bitmap on every
        // bind.
        Bitmap icon = BitmapFactory.decodeResource(res,
                m.res);

        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(res, icon);
        // The radius is in pixels, so with 50 a thumbnail smaller than 100 px per side becomes
        // fully rounded.
        roundedBitmapDrawable.setCornerRadius(50);
        holder.imageView.setImageDrawable(roundedBitmapDrawable);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();

                // MainFragment reads the item index back from the "p" key.
                bundle.putInt("p",position);
                MainFragment fragment = new MainFragment();
                fragment.setArguments(bundle);

                showFragment(fragment);



            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected void showFragment(Fragment fragment) {
        String TAG = fragment.getClass().getSimpleName();
        FragmentManager fragmentManager =
                ((MainActivity) context ).getSupportFragmentManager();
        FragmentTransaction
                fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, TAG);
        // Pushing onto the back stack lets Back return to the list.
        fragmentTransaction.addToBackStack(null);
        // This still commits after the activity has saved its state, but the change can be lost if
        // the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public Holder(View itemView) {
            super(itemView);
             imageView=itemView.findViewById(R.id.imagview_view);
        }
    }


}
