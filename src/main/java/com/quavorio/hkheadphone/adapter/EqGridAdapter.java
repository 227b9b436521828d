/*
 * Backs the draggable grid of EQ presets and custom EQs, treating the first four entries of
 * DeviceManager2's full EQ list as fixed. setData or setDataWithGone copies a list and sets the
 * hide and exit-animation flags, then getView draws each EQ's circle and name. EqGridView calls
 * onItemMoved, onItemDelete and setHidePosition. A move renumbers and saves the custom EQs. A
 * delete removes one EQ from DeviceManager2, may pick a replacement for the remembered EQ name and
 * may reset the headphones to the OFF preset. context is assigned only in getView, so these
 * callbacks need the grid to have been drawn first.
 */
package com.quavorio.hkheadphone.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavorio.bluetooth.constants.EnumEqPresetIdx;
import com.quavorio.bluetooth.engine.BesEngine;
import com.quavorio.hkheadphone.R;
import com.quavorio.hkheadphone.listener.OnCompleteListener;
import com.quavorio.hkheadphone.manager.BesConnectionManager;
import com.quavorio.hkheadphone.manager.DeviceManager2;
import com.quavorio.hkheadphone.utils.LanguageDisplayUtils;
import com.quavorio.hkheadphone.view.EqGridView;
import com.quavorio.log.Logger;
import app.prefs.AppKeys;
import app.prefs.PrefsUtil;
import app.device.EqModel;

import java.util.ArrayList;
import java.util.List;

public class EqGridAdapter extends BaseAdapter implements EqGridView.EqGridDragListener {

	private static final String TAG = "b";
	/**
	 * 适配器数据列表
	 */
	private List<EqModel> items = new ArrayList<>();
	/**
	 * 将要被隐藏的ITEM位置
	 */
	public int hidePosition = -1;

	private Context context;
	private Handler handler = new Handler();

	private int animatedPosition = -1;
	private boolean animationEnded = false;
	private boolean animationsEnabled = true;
	private boolean shouldAnimate = false;
	private boolean animateRemove = false;
	private EqGridView eqGridView;
	private OnCompleteListener deleteListener;
	/**
	 * Together with goneIndex, hides only the name layout of one row; setData clears it.
	 */
	private boolean needGone = false;
	private int goneIndex = -1;



	public void setData(List<EqModel> items, boolean animate, boolean animateRemove,EqGridView eqGridView) {
		this.items.clear();
		this.items.addAll(items);
		shouldAnimate = animate;
		if (shouldAnimate) {
			animatedPosition = -1;
			animationEnded = false;
			animationsEnabled = true;
		}
		this.animateRemove = animateRemove;
		this.eqGridView = eqGridView;
		needGone=false;
		// Unlike setDataWithGone, setData also clears any hidden drag position.
		hidePosition=-1;
		notifyDataSetChanged();
	}

	public void setDataWithGone(List<EqModel> items, boolean animate, boolean animateRemove,EqGridView eqGridView,boolean needGone,int position) {
		this.items.clear();
		this.items.addAll(items);
		shouldAnimate = animate;
		if (shouldAnimate) {
			animatedPosition = -1;
			animationEnded = false;
			animationsEnabled = true;
		}
		this.animateRemove = animateRemove;
		this.eqGridView = eqGridView;
		this.needGone=needGone;
		// hidePosition is left as it was.
		this.goneIndex=position;
		notifyDataSetChanged();
	}



	private void animateEnter(View view, int position) {
		view.clearAnimation();
		if (animationEnded) return;
		if (position > animatedPosition) {
			Logger.log(TAG, "animatePosition:" + position);
			animatedPosition = position;
			view.setTranslationY(LanguageDisplayUtils.dpToPx(context, 140));
			view.setAlpha(0.8f);
			view.animate().translationY(0).alpha(1.0f)
					.setStartDelay((position + 1) * 40)
					.setInterpolator(new DecelerateInterpolator(0.5f))
					.setDuration(500)
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							animationEnded = true;
						}
					}).start();
		}
	}

	/**
	 * Slides a row down by 130dp × (size+1)/2 while fading it to 0.8, with the start delay
	 * counting down towards the end of the list. For 5 items the last row waits 40ms and the first
	 * waits 200ms, so the bottom rows leave first. The view is reset to rest first, so a repeated
	 * bind restarts the slide from the top.
	 */
	private void animateExit(View view, int position) {
		view.clearAnimation();
		view.setTranslationY(0);
		view.setAlpha(1.0f);
		int newPosition = items.size() - position;
		view.animate().translationY(LanguageDisplayUtils.dpToPx(view.getContext(),130) * (items.size()+1)/2).alpha(0.8f)
				.setStartDelay(newPosition * 40)
				.setInterpolator(new DecelerateInterpolator(0.5f))
				.setDuration(500)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
					}
				}).start();
	}

	Runnable restoreCustomRunnable = new Runnable() {
		@Override
		public void run() {
			if (BesConnectionManager.getInstance().isBleConnected()) {
				Logger.log(TAG, "set custom Eq index 4 after delete:" + items.get(4).eqName);
				List<EqModel> customEqs = DeviceManager2.getInstance().getEqList(context);
				EqModel restoreModel = customEqs.get(4);
				BesEngine.getInstance().reqSetCustomEq(DeviceManager2.getInstance().buildCustomEq(restoreModel));
			}
		}
	};

	/**
	 * Posted 300ms after the last custom EQ is deleted; the link is checked again when it runs
	 * because it may have dropped in between.
	 */
	Runnable resetOffRunnable = new Runnable() {
		@Override
		public void run() {
			if (BesConnectionManager.getInstance().isBleConnected()) {
				BesEngine.getInstance().reqSetEqPreset(EnumEqPresetIdx.OFF);
			}
		}
	};

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Positions are the grid's, which may hold only the EQ list's end. The custom EQs take their
	 * new places in the whole list as their indexes and are saved in that order.
	 */
	@Override
	public void onItemMoved(int fromPosition, int toPosition) {
		// Removing and then inserting moves the dragged EQ and shifts the items between by one.
		items.add(toPosition, items.remove(fromPosition));
		// shift counts the entries of the full list that sit before the grid's first item.
		// Example: a full list of 8 shown whole gives shift 0, and grid items 4 to 7 are
		// renumbered 4 to 7. A grid holding only the last 4 gives shift 4, so the loop starts at 0
		// and assigns indexes 4 to 7; each renumbered EQ is saved.
		int shift = DeviceManager2.getInstance().getEqList(context).size() - items.size();
		for (int i = 4 - shift; i < items.size(); i++) {
			items.get(i).index = i + shift;
			DeviceManager2.getInstance().saveEq(items.get(i), context);
		}
	}

	@Override
	public void onItemDelete(int deletePosition) {
		Logger.log(TAG, "deletePosition:" + deletePosition);
		// Positions under 4 are the fixed entries and cannot be deleted; deletePosition indexes
		// the full list read below, not items.
		if(deletePosition<4){
			return;
		}
		List<EqModel> originItems = DeviceManager2.getInstance().getEqList(context);
		String deleteEqName = originItems.get(deletePosition).eqName;
		// The remembered EQ name defaults to the off string when none is stored.
		String currentEqName = PrefsUtil.getDefaultString(AppKeys.eqNameKey, context, context.getResources().getString(R.string.off));
		if (originItems.size() > 0 && deletePosition < originItems.size()) {
			DeviceManager2.EqDeleteResult result = DeviceManager2.getInstance().deleteEq(originItems.get(deletePosition).eqName, context);
			originItems.remove(deletePosition);
			// The remembered name is reassigned only when it names a custom EQ (not empty, off,
			// jazz, vocal or bass) and DeviceManager2 reports DELETED.
			if(!TextUtils.isEmpty(currentEqName)&&!currentEqName.equals(context.getResources().getString(R.string.off))&&!currentEqName.equals(context.getResources().getString(R.string.jazz))&&!currentEqName.equals(context.getResources().getString(R.string.vocal))&&!currentEqName.equals(context.getResources().getString(R.string.bass))&&result==DeviceManager2.EqDeleteResult.DELETED) {
				// While custom EQs remain, a deleted current EQ passes to a neighbour in the
				// shortened list. Deleting position 6 picks the entry now at 5, the one before it.
				// Deleting position 4, the first custom EQ, picks the entry that moved into 4.
				if(originItems.size()>4){
					Logger.log(TAG, "deleteEqName:" + deleteEqName);
					if(currentEqName.equals(deleteEqName)){
						if(deletePosition>4){
							PrefsUtil.putDefaultString(AppKeys.eqNameKey, originItems.get(deletePosition-1).eqName, context);
							PrefsUtil.putDefaultString(AppKeys.eqNameExclusiveOffKey, originItems.get(deletePosition-1).eqName, context);
						}else {
							PrefsUtil.putDefaultString(AppKeys.eqNameKey, originItems.get(deletePosition).eqName, context);
							PrefsUtil.putDefaultString(AppKeys.eqNameExclusiveOffKey, originItems.get(deletePosition).eqName, context);
						}
					}

				}else {
					// With no custom EQ left, the name falls back to off, the exclusive key is
					// cleared, and a connected headset is told OFF after 300ms.
					if (BesConnectionManager.getInstance().isBleConnected()) {
						handler.postDelayed(resetOffRunnable, 300);
					}
					PrefsUtil.putDefaultString(AppKeys.eqNameKey, context.getResources().getString(R.string.off), context);
					PrefsUtil.putDefaultString(AppKeys.eqNameExclusiveOffKey, "", context);
				}

			}
			// The listener fires after any in-range delete, whether or not the remembered name
			// changed.
			if(deleteListener!=null){
				deleteListener.onComplete();
			}
		}
	}

	/**
	 * 获取和设置将要被隐藏的Item
	 */
	@Override
	public void setHidePosition(int position) {
		hidePosition = position;
		notifyDataSetChanged();
	}

	/**
	 * 获取View
	 */

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		context = parent.getContext();
		EqGridViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_eq_more_setting_grid, parent, false);
			holder = new EqGridViewHolder();
			holder.nameText = convertView.findViewById(R.id.tv_eqname);
			holder.iconView = convertView.findViewById(R.id.image_view);
			holder.nameLayout = convertView.findViewById(R.id.rl_eqname);
			holder.rootLayout = convertView.findViewById(R.id.rl);
			convertView.setTag(holder);
		} else {
			holder = (EqGridViewHolder) convertView.getTag();
		}
		EqModel item = items.get(position);
		holder.nameText.setText(item.eqName);

		// Selected rows get the filled circle and white text; the off entry uses its own circle in
		// both states.
		if (item.selected) {
			if(item.eqName.equals(context.getResources().getString(R.string.off))){
				holder.iconView.setImageResource(R.drawable.shape_circle_off_eq_name_bg_selected);
			}else {
				holder.iconView.setImageResource(R.drawable.shape_circle_eq_name_bg_selected);
			}
			holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.white));
		} else {
			if(item.eqName.equals(context.getResources().getString(R.string.off))){
				holder.iconView.setImageResource(R.drawable.shape_circle_off_eq_name_bg_normal);
			}else {
				holder.iconView.setImageResource(R.drawable.shape_circle_eq_name_bg_normal);
			}
			holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.statusBarBackground));
		}

		// The dragged position hides the whole row with INVISIBLE, which keeps its grid cell.
		if (position == hidePosition) {
			convertView.setVisibility(View.INVISIBLE);
			Logger.log(TAG, "hidePosition:" + position);
		} else {
			convertView.setVisibility(View.VISIBLE);
		}

		// needGone hides only the name area of goneIndex and leaves the row's cell in place.
		if (needGone&&position==goneIndex) {
			Logger.log(TAG, "mNeedGone:" + position);
			holder.nameLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.nameLayout.setVisibility(View.VISIBLE);
		}

		// While animateRemove is set, every bind restarts the exit slide on that row's name
		// layout.
		if (animateRemove) {
			animateExit(holder.nameLayout, position);
		}

		return convertView;
	}

	public void setCompleteListener(OnCompleteListener onCompleteListener){
		deleteListener=onCompleteListener;
	}

	/**
	 * Caches one row's views, kept on the recycled view's tag.
	 */
	private class EqGridViewHolder {
		private RelativeLayout nameLayout;
		private TextView nameText;
		private ImageView iconView;
		private RelativeLayout rootLayout;
	}
}
