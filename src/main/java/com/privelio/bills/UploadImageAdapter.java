/*
 * Shows one photo list in a RecyclerView. The type-0 item is the add slot: tapping it opens
 * TakePhotoDialog. Each type-1 item shows its picture with a close button that removes it. Picked
 * photos are inserted before the last item, so the add slot must stay last. The FragmentManager is
 * kept only to show the dialog.
 */
package com.privelio.bills;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import business.com.orderbusiness.R;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.privelio.bean.UploadImageData;
import com.zg.basebiz.databinding.ItemUploadImageLayoutBinding;
import com.zg.basebiz.dialog.TakePhotoDialog;
import com.zg.common.binding.BaseBindingAdapter;

import java.io.File;
import java.util.List;

public class UploadImageAdapter extends BaseBindingAdapter<UploadImageData> {

    private final FragmentManager manager;

    public UploadImageAdapter(FragmentManager manager, List<UploadImageData> dataList) {
        super(dataList);
        this.manager = manager;
    }

    @Override
    protected int itemLayout() {
        return R.layout.item_upload_image_layout;
    }

    @Override
    protected void onCreateItemBinding(BaseBindingHolder holder, int viewType) {
        super.onCreateItemBinding(holder, viewType);
        holder.itemView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            int position = holder.getBindingAdapterPosition();
            // Only the add slot, the type 0 item, opens the dialog.
            if (mList.get(position).getType() == 0) {
                // The listener receives the picked files as File objects and turns each one into a
                // type-1 item.
                TakePhotoDialog.newInstance(7).setOnTakePhotoListener((data) -> {
                    // The photos go before the add slot, the list's last item.
                    for (File photo : data) {
                        // Starting from [add], picking a and b inserts at index 0 to give [a,
                        // add], then at index 1 to give [a, b, add].
                        mList.add(mList.size() - 1, new UploadImageData(1, photo.getPath()));
                    }
                    // Several items may be inserted at once, so the whole list is redrawn.
                    notifyDataSetChanged();
                }).show(manager);
            }
        });
        ((ItemUploadImageLayoutBinding) holder.itemBinding).ibClose.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            int position = holder.getBindingAdapterPosition();
            // getBindingAdapterPosition gives -1 while the item is being removed, and a tap at
            // that moment must not index the list.
            if (position >= 0) {
                removeItemData(mList.get(position));
            }
        });
    }

    @Override
    protected void onBindViewBinding(BaseBindingHolder holder, UploadImageData data) {
        ItemUploadImageLayoutBinding binding = (ItemUploadImageLayoutBinding) holder.itemBinding;
        // The add slot hides the close button and loads no image; only photo items can be removed.
        if (data.getType() == 0) {
            binding.ibClose.setVisibility(View.GONE);
        } else {
            binding.ibClose.setVisibility(View.VISIBLE);
            // Glide loads the picture straight from the local file path stored in url.
            Glide.with(binding.ivSelectedImage).load(data.getUrl()).into(binding.ivSelectedImage);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Items of different types get separate holders.
        return mList.get(position).getType();
    }
}
