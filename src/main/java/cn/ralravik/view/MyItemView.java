/*
 * Builds a composite item view by inflating view_my_item into this FrameLayout, caching its title,
 * subtitle, content, icon, update-flag and root views, and applying MyIntemViewStyle attributes
 * from XML. The constructor must inflate and look up the children before reading attributes, since
 * every attribute case writes into one of them. After construction, the setters change texts,
 * showUpdateFlag toggles the flag image, and whiteBg switches the root and text colours to a light
 * scheme.
 */
package cn.ralravik.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evdarex.apexbit.R;

public class MyItemView extends FrameLayout{

    TextView title;
    TextView subTitle;
    TextView content;
    ImageView icon;
    FrameLayout rootView;
    int iconRes;
    String titleStr;
    String contentStr;
    String subTitleStr;
    ImageView iv_updateflag;

    public MyItemView(Context context) {
        this(context,null);
    }

    public MyItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public void setTitle(String string){
        title.setText(string);
    }

    public void setContent(String string){
        content.setText(string);
    }
    public void setSubTitle(String string){
        // Looks the subtitle up again if the cached reference is null, then makes it visible,
        // undoing a GONE set earlier by an empty itemSubTitle.
        if (subTitle == null){
            subTitle = findViewById(R.id.subTitle);
        }
        subTitle.setVisibility(VISIBLE);
        subTitle.setText(string);
    }

    public void showUpdateFlag(boolean show) {
        // Does nothing when the inflated layout has no iv_updateflag view.
        if (iv_updateflag == null)
            return;
        if (show) {
            iv_updateflag.setVisibility(VISIBLE);
        } else {
            iv_updateflag.setVisibility(GONE);
        }
    }

    /**
     * Uses the cached title, subTitle and content references without looking them up again, so all
     * three must exist in the layout.
     */
    public void whiteBg(){
        this.findViewById(R.id.rootView).setBackgroundColor(getResources().getColor(R.color.ota_progressback));
        title.setTextColor(getResources().getColor(R.color.color_0C0C0C));
        subTitle.setTextColor(getResources().getColor(R.color.color_66000000));
        content.setTextColor(getResources().getColor(R.color.color_66000000));
    }

    public MyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so addView gives it FrameLayout's default match_parent
        // parameters rather than those declared on the layout's root.
        View view = layoutInflater.inflate(R.layout.view_my_item,null);
        addView(view);
        findViews();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.MyIntemViewStyle);
        // getIndexCount and getIndex visit only the attributes actually set, so unset ones leave
        // the layout's own values in place.
        int count = typedArray.getIndexCount();
        for (int i=0; i< count; i++){
            int index = typedArray.getIndex(i);
            switch (index){
                case R.styleable.MyIntemViewStyle_itemTextColor:
                    // 文字颜色
                    int color = typedArray.getColor(index,getResources().getColor(R.color.black));
                    title.setTextColor(color);
                    content.setTextColor(color);
                    break;
                case R.styleable.MyIntemViewStyle_itemBackground:
                    // 背景颜色
                    int id_bg = typedArray.getColor(index,getResources().getColor(R.color.colorSurface));
                    rootView.setBackgroundColor(id_bg);
                    break;
                case R.styleable.MyIntemViewStyle_itemIcon:
                    // 图标
                    int res = typedArray.getResourceId(index,R.mipmap.ic_launcher);
                    // The fallback resource doubles as "no icon": when it comes back, the icon is
                    // hidden instead of being set.
                    if (res == R.mipmap.ic_launcher){
                        icon.setVisibility(GONE);
                    }else {
                        icon.setImageDrawable(getResources().getDrawable(typedArray.getResourceId(index, R.mipmap.ic_launcher)));
                    }
                    break;
                case R.styleable.MyIntemViewStyle_itemSubTitle:
                    // 副标题
                    String str = typedArray.getString(index);
                    // An empty or missing subtitle hides the view so it takes up no space.
                    if (TextUtils.isEmpty(str)){
                        subTitle.setVisibility(GONE);
                    }else {
                        subTitle.setVisibility(VISIBLE);
                        subTitle.setText(str);
                    }
                    break;
                case R.styleable.MyIntemViewStyle_itemContent:
                    // 内容
                    String strContent = typedArray.getString(index);
                    // An empty content attribute keeps whatever text the layout already holds.
                    if (!TextUtils.isEmpty(strContent)) {
                        content.setText(strContent);
                    }
                    break;
                case R.styleable.MyIntemViewStyle_itemTitle:
                    // 标题
                    title.setText(typedArray.getString(index));
                    break;

            }
        }
        typedArray.recycle();
    }


    private void findViews(){
        title = findViewById(R.id.title);
        icon = findViewById(R.id.icon);
        subTitle = findViewById(R.id.subTitle);
        content = findViewById(R.id.content);
        iv_updateflag = findViewById(R.id.iv_updateflag);
        rootView = findViewById(R.id.rootView);
    }
}
