/*
 * Feeds a list of chat message contents, choosing for each item the view class that RongManager
 * maps to the content's class and letting that view render it. Messages live only in the in-memory
 * list. addMessage appends to it, and setShowSender sets a flag that every bound view receives.
 */
package com.mivoro.android.suipaoandroid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivoro.android.suipaoandroid.function.rong.BaseMsgView;
import com.mivoro.android.suipaoandroid.function.rong.RongManager;
import com.mivoro.android.suipaoandroid.function.rong.UnknownMsgView;

import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;

public class MessageContentAdapter extends BaseAdapter {
    private ArrayList<MessageContent> messages=new ArrayList<>();
    private boolean showSender;

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setShowSender(boolean showSender){
        this.showSender=showSender;
        // Refreshes all rows so each view is rebound with the new flag.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is kept only when its class equals the mapped class exactly. Otherwise a
        // new view of the mapped class is built by reflection through its public Context
        // constructor.
        BaseMsgView baseMsgView= (BaseMsgView) convertView;
        MessageContent content= messages.get(position);
        Class messageView=RongManager.getMessageView(content.getClass());
        // A content type with no registered view gets a new UnknownMsgView on every call.
        if(messageView==null) {
            baseMsgView =new UnknownMsgView(parent.getContext());
        }
        else{
            if(baseMsgView==null ||baseMsgView.getClass()!=messageView){
                try {
                    baseMsgView =(BaseMsgView) messageView.getConstructor(Context.class).newInstance(parent.getContext());
                } catch (Exception e) {
                    // Any reflection failure, such as a mapped class without a public (Context)
                    // constructor, ends in this unchecked exception.
                    throw new RuntimeException("baseMsgView newInstance failed.");
                }
            }
        }

        baseMsgView.bindMessage(content,showSender);
        return baseMsgView;
    }

    public void addMessage(MessageContent content){
        // Does not notify the adapter, so the new item shows only after something else refreshes
        // the list, for example setShowSender.
        messages.add(content);
    }
}
