/*
 * Gives header (funcID 0) and footer (funcID -1) rows the full grid width and gives every other
 * row a single span.
 */
package ui.myfm;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elnevik.xqc.TabMy.Index.Activity.MyFm;

import model.myfm.FunctionItem;

public class FunctionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MyFm fragment;

    public FunctionSpanSizeLookup(MyFm fragment) {this.fragment = fragment;}

    @Override
    public int getSpanSize(int position) {
        FunctionItem item = fragment.adapter.getData().get(position);
        if (item != null){
            // For example, with a span count of 4 a header returns 4 and fills its row, while
            // function cells return 1 each, so four sit side by side.
            int funcID = item.funcID;
            // rows with funcID 0 or -1 take the whole row
            return (funcID == 0 || funcID == -1) ?
                    fragment.layoutManager.getSpanCount() : 1;
        }else{
            // A null item is sized like an ordinary one-span cell.
            return 1;
        }
    }
}
