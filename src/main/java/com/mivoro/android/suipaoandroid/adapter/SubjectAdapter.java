/*
 * Lists subjects in a RecyclerView as rows with a rounded cover image, a title and an explanation.
 * Tapping a row opens a NomalWebFragment for that subject's title and id through the hosting
 * activity. The constructor's context is used to inflate rows and load images, and on a tap it is
 * cast to BaseFragmenActivity, so it must be that activity.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.SubjectListBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.web.NomalWebFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter{

    private List<SubjectListBean.DataBean> subjects;
    private Context context;
    private LayoutInflater inflater;

    public SubjectAdapter(List<SubjectListBean.DataBean> subjects, Context context) {
        this.subjects = subjects;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subject,parent,false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only SubjectViewHolder instances are bound, which is the only kind onCreateViewHolder
        // creates.
        if(holder instanceof SubjectViewHolder)
            ((SubjectViewHolder)holder).bindSubject(subjects.get(position), position);
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    class SubjectViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_subject)
        ImageView ivSubject;
        @Bind(R.id.tv_subject_name)
        TextView tvSubjectName;
        @Bind(R.id.tv_subject_sort)
        TextView tvSubjectSort;

        public SubjectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void bindSubject(final SubjectListBean.DataBean subject, int position) {
            if(ObjectUtils.isNotEmpty(subject.getCoverImg())) {
                // The corner radius is 2dp converted to pixels with the application's density, so
                // 6px on a 3x screen. The cover path is expanded by ImageUrlHelper, and
                // R.drawable.defaultdiagram3 is passed along with it.
                ImageLoader.loadRoundedImage(context,ivSubject, ImageUrlHelper.getImageUrl(subject.getCoverImg()), DensityUtil.dp2px(MyApplication.getInstance(),2.0F), R.drawable.defaultdiagram3);
            }

            // An empty title or explanation leaves that view's current text in place, so a
            // recycled row can keep the previous subject's text.
            if(ObjectUtils.isNotEmpty(subject.getTitle()))
            tvSubjectName.setText(subject.getTitle());

            if(ObjectUtils.isNotEmpty(subject.getExplain()))
                tvSubjectSort.setText(subject.getExplain());

            // Rebinding replaces the listener, so a tap opens the subject last bound to this row,
            // passing the fixed string "subject" as the third argument.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseFragmenActivity)context).start(NomalWebFragment.newInstance(subject.getTitle(),subject.getId(),"subject"));
                }
            });
        }
    }
}
