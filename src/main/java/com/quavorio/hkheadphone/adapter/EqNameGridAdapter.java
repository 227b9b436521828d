/*
 * Binds EQ names into a RecyclerView of tappable circles, each reporting its adapter position
 * through OnVolumeChangeListener.onVolumeChanged. setData copies the list, sets the enter and exit
 * flags, and keeps the RecyclerView that the entrance animation makes visible. bind then styles
 * each circle and runs whichever animations are enabled. setData must come before the first bind
 * that has enter set, because the animation's end callback uses the stored RecyclerView.
 */
package com.quavorio.hkheadphone.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.OnVolumeChangeListener;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import app.device.EqModel;

import java.util.ArrayList;
import java.util.List;

public class EqNameGridAdapter extends RecyclerView.Adapter {
    private static final String TAG = "c";
    /**
     * Item 点击监听
     */
    private OnVolumeChangeListener itemClickListener;
    /**
     * 适配器数据列表
     */
    private List<EqModel> items = new ArrayList<>();

    /**
     * Highest position that has started its entrance, so each position animates at most once per
     * setData.
     */
    private int animatedPosition = -1;
    /**
     * Set when any entrance animation ends; after that, no further rows animate in.
     */
    private boolean animationDone = false;
    private boolean animateEnabled = true;
    private RecyclerView recyclerView;
    private boolean animateEnter = false;
    private boolean animateExit = false;

    public void setData(List<EqModel> items, boolean enter, boolean exit,RecyclerView recyclerView) {
        this.items.clear();
        this.items.addAll(items);
        animateEnter = enter;
        if (animateEnter) {
            animatedPosition = -1;
            animationDone = false;
            animateEnabled = true;
        }
        animateExit = exit;
        this.recyclerView = recyclerView;
        notifyDataSetChanged();

    }

    /**
     * Only positions beyond the highest one animated so far run, so rebinding a row does not
     * replay the entrance. A row starts 800px low at alpha 0.8 and rises over 400ms, delayed by
     * 40ms per position, so position 3 waits 120ms. The first animation to finish makes the
     * RecyclerView visible.
     */
    private void animateItemIn(View child, int position) {
        child.clearAnimation();

        if (animationDone) return;
        if (position > animatedPosition) {
            animatedPosition = position;
            child.setTranslationY(800);
            child.setAlpha(0.8f);
            child.animate().translationY(0).alpha(1.0f)
                    .setStartDelay((position) * 40)
                    .setInterpolator(new DecelerateInterpolator(0.5f))
                    .setDuration(400)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animationDone = true;
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    })
                    .start();
        }
    }

    /**
     * Slides the row down by 130dp × (size+1)/2 over 500ms, with delay (size − position) × 40ms.
     * For 4 items, position 3 waits 40ms and position 0 waits 160ms.
     */
    private void animateItemOut(View child, int position) {
        child.clearAnimation();
        child.setTranslationY(0);
        child.setAlpha(1.0f);
        int newPosition = items.size() - position;
        child.animate().translationY(LanguageDisplayUtils.dpToPx(child.getContext(),130) * (items.size()+1)/2).alpha(0.8f)
                .setStartDelay(newPosition * 40)
                .setInterpolator(new DecelerateInterpolator(0.5f))
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }
                }).start();
    }

    /**
     * Lets callers fire the same callback a tap would, with any index.
     */
    public void notifyItemClick(int index) {
        if (itemClickListener != null) {
            itemClickListener.onVolumeChanged(index);
        }
    }

    /**
     * 创建视图容器
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_eq_name_grid, null);
        return new NameViewHolder(view);
    }

    public void setItemClickListener(OnVolumeChangeListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 将数据绑定至视图容器
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NameViewHolder) holder).bind(items.get(position), position);
    }

    /**
     * 视图容器
     */
    private class NameViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private ImageView imageView;
        /**
         * Updated on every bind, so the click listener, which is set once per holder, reports the
         * row currently shown.
         */
        private int position;
        private View nameButton;

        public NameViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onVolumeChanged(position);
                    }
                }
            });
            imageView = itemView.findViewById(R.id.eqNameBgImage);
            nameText = itemView.findViewById(R.id.text_view_grid_eq_name);
            nameButton = itemView.findViewById(R.id.eqNameButton);

        }

        public void bind(EqModel model, int position) {
            this.position = position;
            Context context = itemView.getContext();
            // A fresh set of params on each bind replaces the button's layout params, with full
            // width and wrapped height, so only topMargin varies.
            FrameLayout.LayoutParams buttonpl = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            nameText.setText(model.eqName);
            nameText.setVisibility(View.VISIBLE);
            if (model.selected) {
                if(model.eqName.equals(context.getResources().getString(R.string.off))){
                    imageView.setImageResource(R.drawable.shape_circle_off_eq_name_bg_selected);
                }else {
                    imageView.setImageResource(R.drawable.shape_circle_eq_name_bg_selected);
                }
                nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                if(model.eqName.equals(context.getResources().getString(R.string.off))){
                    imageView.setImageResource(R.drawable.shape_circle_off_eq_name_bg_normal);
                }else {
                    imageView.setImageResource(R.drawable.shape_circle_eq_name_bg_normal);
                }
                nameText.setTextColor(ContextCompat.getColor(context, R.color.statusBarBackground));
            }
            // The first two positions get a 20dp top margin; the others get none.
            if(position<2){
                buttonpl.topMargin = LanguageDisplayUtils.dpToPx(context,20);
            }else {
                buttonpl.topMargin = LanguageDisplayUtils.dpToPx(context,0);
            }
            nameButton.setLayoutParams(buttonpl);

            // Both flags come from the last setData. The entrance also depends on animatedPosition
            // and animationDone, while the exit runs on every bind.
            if(animateEnter) {
                animateItemIn(itemView, position);
            }
            if(animateExit) {
                animateItemOut(itemView, position);
            }

        }
    }
}
