/*
 * Shows a list of IdNamePair entries as icon-and-label rows in a RecyclerView; each pair's id is
 * used as a drawable resource and its name as the text. Only one kind of row exists, so
 * onCreateViewHolder always builds a ControlHolder, and onBindViewHolder casts to it.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dotcom.download.gallery.R;

import java.util.ArrayList;

public class ControlListAdapter extends RecyclerView.Adapter{
    Context context;
    /**
     * The list is kept by reference, so after changing it the caller must notify the adapter.
     */
    ArrayList<IdNamePair> items;
    public ControlListAdapter(Context context, ArrayList<IdNamePair> items){
        this.context=context;
        this.items=items;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,final int viewType) {
        return createControlHolder(parent,viewType);
    }
    /**
     * The type argument is not used; every row inflates the same layout.
     */
    public ControlHolder createControlHolder(ViewGroup parent, int type){
        View view=LayoutInflater.from(context).inflate(R.layout.adapter_control,parent,false);
        return new ControlHolder(view);
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindControlHolder((ControlHolder) holder,position);
    }
    public void bindControlHolder(final ControlHolder holder, final  int position){
        // getId() is passed straight to setImageResource as a drawable resource id.
        holder.icon.setImageResource(items.get(position).getId());
        holder.nameView.setText(items.get(position).getName());
    }
    public class ControlHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView nameView;
        public ControlHolder(View itemView) {
            super(itemView);
            icon= (ImageView) itemView.findViewById(R.id.imgControl);
            nameView= (TextView) itemView.findViewById(R.id.txtName);
        }
    }


}
