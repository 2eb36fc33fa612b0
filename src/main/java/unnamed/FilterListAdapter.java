/*
 * Shows filter choices as icon-and-label cells and marks the selected one with a visible border.
 * The selection index is stored as a string and parsed on each bind. Tapping an icon stores its
 * index, rebinds all cells so the border moves, and tells the hosting context through
 * OnFilterSelectedListener. setSelectedPosition changes the mark from outside without calling the
 * listener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dotcom.download.gallery.R;

import java.util.ArrayList;

public class FilterListAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<NamedId> items;
    /**
     * Starts at "0", so the first item is bordered until another is chosen.
     */
    String selectedPosition="0";
    OnFilterSelectedListener listener;
    public FilterListAdapter(Context context, ArrayList<NamedId> items){
        this.context=context;
        this.items=items;
        // The context is cast here, so it must implement OnFilterSelectedListener or the
        // constructor throws ClassCastException.
        listener= (OnFilterSelectedListener) context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,final int viewType) {
        return createFilterHolder(parent,viewType);
    }
    public FilterHolder createFilterHolder(ViewGroup parent, int type){
        View view=LayoutInflater.from(context).inflate(R.layout.adapter_filter,parent,false);
        return new FilterHolder(view);
    }

    /**
     * Unlike a tap, this path does not notify the listener, so the host can restore a selection
     * without a feedback call.
     */
    public void setSelectedPosition(int position){
        selectedPosition=String.valueOf(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindFilterHolder((FilterHolder) holder,position);
    }
    public void bindFilterHolder(final FilterHolder holder, final  int position){
        holder.icon.setImageResource(items.get(position).getId());
        holder.label.setText(items.get(position).getName());
        // INVISIBLE rather than GONE keeps the border's space, so a cell has the same size whether
        // or not it is selected.
        holder.border.setVisibility(position==Integer.parseInt(selectedPosition)?View.VISIBLE:View.INVISIBLE);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is used. notifyDataSetChanged rebinds every
                // cell, so each listener is replaced with one holding the cell's current position.
                selectedPosition=String.valueOf(position);
                notifyDataSetChanged();
                listener.onFilterSelected(position);
            }
        });
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        RelativeLayout border;
        public FilterHolder(View itemView) {
            super(itemView);
            border= (RelativeLayout) itemView.findViewById(R.id.border);
            icon= (ImageView) itemView.findViewById(R.id.imgFilter);
            label= (TextView) itemView.findViewById(R.id.txtName);
        }
    }

    /**
     * Implemented by the hosting context and called with the tapped cell's index after the border
     * has been moved.
     */
    public interface OnFilterSelectedListener{
        void onFilterSelected(int position);
    }
}
