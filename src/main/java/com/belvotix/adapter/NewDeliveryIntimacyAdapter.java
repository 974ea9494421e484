/*
 * Shows a list of delivery and intimacy date pairs as rows and lets the user tick or untick each
 * row by tapping it. The list given to the constructor is held as passed. Binding and tapping both
 * read and write the selected flag on its items, so the caller's list and the screen stay in step.
 * A tap first reports the row position to the registered listener, then flips the flag and the
 * tick icon; onBindViewHolder redraws the tick from that flag whenever a row is shown again.
 */
package com.belvotix.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.R;
import com.belvotix.pojo.DeliveryIntimacyPojo;
import com.belvotix.utils.ItemClickListener;

import java.util.List;

public class NewDeliveryIntimacyAdapter extends RecyclerView.Adapter<NewDeliveryIntimacyAdapter.DataObjectHolder> {

    /**
     * Positions from RecyclerView index straight into this list in getItemCount, onBindViewHolder
     * and the click handler.
     */
    List<DeliveryIntimacyPojo> deliveryIntimacyPojoList;
    private ItemClickListener clickListener;

    public NewDeliveryIntimacyAdapter(List<DeliveryIntimacyPojo> deliveryIntimacyPojoList) {
        this.deliveryIntimacyPojoList = deliveryIntimacyPojoList;
        // Calls size() here, so a null list throws at construction rather than at first layout.
        Log.e("adapeter", ":" + deliveryIntimacyPojoList.size());
    }

    @Override
    public NewDeliveryIntimacyAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_custom_recyler_view, parent, false);

        return new NewDeliveryIntimacyAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        // Rows cycle through three colour squares by position: position 4 gives 4 % 3 = 1, the
        // purple square, and position 6 wraps back to 0, the yellow one.
        int[] imagrDrawables = new int[]{R.drawable.yellow_square, R.drawable.purple_square, R.drawable.lightblue_square};
        holder.ivImage.setBackgroundResource(imagrDrawables[position % imagrDrawables.length]);
        holder.tvDeliveryDate.setText((deliveryIntimacyPojoList.get(position).getStrDeliveryDate()));
        holder.tvIntimacyDate.setText((deliveryIntimacyPojoList.get(position).getStrIntimacyDate()));
        holder.ivSelected.setVisibility(deliveryIntimacyPojoList.get(position).isSelected() ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return deliveryIntimacyPojoList.size();
    }
    /**
     * Optional; while it stays null, taps still toggle the selection but report to no one.
     */
    public void setOnClickListener(ItemClickListener itemClickListener) {
        clickListener = itemClickListener;

    }
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView tvDeliveryDate, tvIntimacyDate;
        ImageView ivImage;
        ImageView ivSelected;

        public DataObjectHolder(final View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.ivImage);
            ivSelected = itemView.findViewById(R.id.ivSelected);
            tvIntimacyDate = itemView.findViewById(R.id.tvIntimacyDate);
            tvDeliveryDate = itemView.findViewById(R.id.tvDeliveryDate);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is read again on each use; it is NO_POSITION (-1)
                    // while the list is changing, and such a tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is called before the flag flips, so inside its onClick the item
                    // still holds its old selected state.
                    if (deliveryIntimacyPojoList.get(getAdapterPosition()).isSelected()) {
                        if (clickListener != null) {
                            clickListener.onClick(itemView, getAdapterPosition());
                        }
                        // onBindViewHolder sets the tick from the same flag, so a recycled row
                        // shows its own.
                        ivSelected.setVisibility(View.GONE);
                        deliveryIntimacyPojoList.get(getAdapterPosition()).setSelected(false);
                    } else {
                        if (clickListener != null) {
                            clickListener.onClick(itemView, getAdapterPosition());
                        }
                        ivSelected.setVisibility(View.VISIBLE);
                        deliveryIntimacyPojoList.get(getAdapterPosition()).setSelected(true);
                    }
                }
            });
        }
    }
}
