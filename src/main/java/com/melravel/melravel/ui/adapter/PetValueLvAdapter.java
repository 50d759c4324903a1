/*
 * Lists the allowed values of a posting parameter inside the choice dialog, one TextView per
 * string. getItemView supplies the row views for BaseListviewAdapter, which receives the same
 * list, and gives the first and last rows their own backgrounds.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;

import java.util.List;

public class PetValueLvAdapter extends BaseListviewAdapter {

    private List<String> datas;
    private Context context;
    /**
     * A single shared field, so it holds only the holder of the row bound last.
     */
    PetValueLvAdapter.ViewHolder vh = null;

    public PetValueLvAdapter(Context context, List<String> datas) {
        super(datas, context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pet_choose_value_pop, null);
            vh = new PetValueLvAdapter.ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (PetValueLvAdapter.ViewHolder) convertView.getTag();
        }

        // Reset to white first so a recycled row loses any top or bottom shape. With three values,
        // row 0 gets the top shape, row 1 stays white and row 2 gets the bottom shape. A single
        // value is treated as first and gets only the top shape.
        vh.item_value.setBackgroundResource(R.color.white);
        if (position == 0) {
            vh.item_value.setBackgroundResource(R.drawable.shap_white_shang);
        } else if ((position + 1) == datas.size()) {
            vh.item_value.setBackgroundResource(R.drawable.shap_white_xia);
        }
        vh.item_value.setText(datas.get(position));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_value)
        TextView item_value;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
