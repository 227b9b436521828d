/*
 * Draws a row of small dots, one per EqModel, fading each dot by its distance from selectedIndex.
 * setItems copies the list and the selected index and redraws everything. bind reads only the
 * position, the selected index and the item count, never the models themselves.
 */
package com.quavorio.hkheadphone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import app.device.EqModel;

import java.util.ArrayList;
import java.util.List;

public class EqDotAdapter  extends RecyclerView.Adapter{

    /**
     * 适配器数据列表
     */
    private List<EqModel> items = new ArrayList<>();

    private int selectedIndex;

    /**
     * Only the elements are copied into this adapter's own list, so later changes to the caller's
     * list are not seen until the next call.
     */
    public void setItems(List<EqModel> items, int index) {
        this.items.clear();
        this.items.addAll(items);
        this.selectedIndex =index;
        notifyDataSetChanged();

    }
    /**
     * 创建视图容器
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_eq_idot, null);
        return new EqDotAdapter.DotViewHolder(view);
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
        ((EqDotAdapter.DotViewHolder) holder).bind(position);
    }

    /**
     * 视图容器
     */
    private class DotViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private LinearLayout dotLayout;

        public DotViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            dotLayout = itemView.findViewById(R.id.ll_dotview);

        }

        public void bind(int position) {
            Context context = itemView.getContext();
            // Alpha falls with the distance d from the selected dot: d 0 gives 1.0, 1 or 2 give
            // 0.4, 3 gives 0.2, 4 gives 0.1, and 5 or more hide the dot. Example: with
            // selectedIndex 2, position 6 draws at 0.1.
            if(Math.abs(position-selectedIndex)==0){
                imageView.setAlpha(1.0f);
            }else if(Math.abs(position-selectedIndex)==1||Math.abs(position-selectedIndex)==2){
                imageView.setAlpha(0.4f);
            }else if(Math.abs(position-selectedIndex)==3){
                imageView.setAlpha(0.2f);
            }else if(Math.abs(position-selectedIndex)==4){
                imageView.setAlpha(0.1f);
            }else {
                imageView.setAlpha(0.0f);
            }

            // Dots are spaced by 3dp on their inner sides only: the first gets right padding, the
            // last gets left padding, and the rest get both. A single dot counts as the first.
            int padding = LanguageDisplayUtils.dpToPx(context,3);
            imageView.setImageResource( R.drawable.eq_choose_small_circle);
            if(position==0){
                dotLayout.setPadding(0,0,padding,0);
            }else if(position==items.size()-1){
                dotLayout.setPadding(padding,0,0,0);
            }else {
                dotLayout.setPadding(padding,0,padding,0);
            }

        }
    }

}
