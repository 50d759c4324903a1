/*
 * Edits one text value and returns it under "name" with result code NickName. The value is a
 * nickname, or a job when a non-empty "job" extra is passed, and starts from the "content" extra
 * when that is non-empty. A nickname must be 3 to 20 characters after trimming, contain no spaces
 * and pass InputEdiText.checkUsername. Job text only needs to be non-empty. Empty input is ignored
 * with no message.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.InputEdiText;
import com.melravel.melravel.util.UIUtils;

/**昵称*/

public class NickNameActivity extends BaseActivity {
    private String name;
    private String job;
    /**
     * Value 0, the same number as Activity.RESULT_CANCELED, so callers must read the returned
     * Intent rather than rely on the code alone.
     */
    public static final int NickName=0;
    @Bind(R.id.et_nickName)
    EditText etNickName;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        job = getIntent().getStringExtra("job");
        // A non-empty job switches the title and hint, and makes the save handler skip the
        // nickname rules.
        if(!TextUtils.isEmpty(job)){
            mytitlebar.getTextMid().setText("修改职业");
            etNickName.setHint("请输入您的职业");
        }
        String content = getIntent().getStringExtra("content");
        // Prefills the field only for non-empty content; otherwise it stays blank and shows its
        // hint.
        if(content!=null&&!content.equals("")) {
            etNickName.setText(content);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this,mytitlebar.getBg(),true);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Trims the input first, so leading and trailing spaces never count toward length or the
        // space check.
        mytitlebar.getTextRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 name = etNickName.getText().toString().trim();
                if(!TextUtils.isEmpty(name)){
                      if(TextUtils.isEmpty(job)){
                          // Examples: "ab" has length 2 and gets the 3-character toast; a
                          // 21-character name gets the too-long toast; 3 and 20 both pass.
                          if(name.length()>=3&&name.length()<=20) //昵称是否符合要求
                          {
                              // After trimming, only inner spaces reach this check, e.g. "ab cd"
                              // is rejected.
                              if(name.contains(" "))//昵称里面不能有空格
                              {
                                  Toast.makeText(NickNameActivity.this, "昵称不能出现空格", Toast.LENGTH_SHORT).show();
                              }else {
                                  if (InputEdiText.checkUsername(name)) { //昵称里面不能有特殊字符
                                      Intent intent = new Intent();
                                      intent.putExtra("name", name);
                                      setResult(NickName, intent);
                                      finish();
                                  } else {
                                      Toast.makeText(NickNameActivity.this, "昵称不能出现特殊字符", Toast.LENGTH_SHORT).show();
                                  }
                              }
                          }else {
                              if(name.length()<3){
                                  Toast.makeText(NickNameActivity.this, "昵称必须3位以上", Toast.LENGTH_SHORT).show();
                              }
                              else if(name.length()>20){
                                  Toast.makeText(NickNameActivity.this, "昵称过长，小于20位", Toast.LENGTH_SHORT).show();
                              }
                          }
                      }else {
                          // Job mode returns any non-empty text without length or character
                          // checks.
                          Intent intent = new Intent();
                          intent.putExtra("name", name);
                          setResult(NickName, intent);
                          finish();
                      }
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout for this screen, holding the title bar and the text field bound above.
        return R.layout.activity_nick_name;
    }
}
