/*
 * Holder whose test button opens an input dialog for editing a display rule, an expression in
 * which %d stands for a number. bindView makes this holder the button's click listener; onClick
 * builds the dialog, links a DisplayRuleCallback holding this holder to both the dialog and its
 * input view, adds confirm, insert-%d and reset buttons, then shows it.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

public class DisplayRuleHolder extends BaseHolder
    implements View.OnClickListener {

  public DisplayRuleHolder(HolderPage.Host parent) {
    super(parent);
  }

  @Override
  public int getLayoutId() {
    return 2131493253;
  }

  @Override
  public void bindView(View holderView) {
    holderView.findViewById(R.id.Button_Test).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.Button_Test) {
      // the host hands over its page, which supplies the context
      InputDialog builder = new InputDialog(parent.getPage().context);
      builder.setTitle("设置显示规则");
      // The sample line shows the same expression with %d replaced by 8.
      builder.setMessage("表达式：还有%d天过生日\n效  果：还有8天过生日");
      DisplayRuleCallback callback = new DisplayRuleCallback(this);
      builder.callback = callback;
      callback.bind(builder.inputView);
      builder.setPositiveButton("确定", null);
      builder.setNeutralButton("插入%d", null);
      builder.setNegativeButton("重置", null);
      builder.show();
    }
  }
}
