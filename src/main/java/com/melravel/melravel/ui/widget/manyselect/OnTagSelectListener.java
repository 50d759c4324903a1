package com.melravel.melravel.ui.widget.manyselect;

import java.util.List;

/**
 * Told the positions of all selected tags, in ascending order, after each tap on a tag.
 */
public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
