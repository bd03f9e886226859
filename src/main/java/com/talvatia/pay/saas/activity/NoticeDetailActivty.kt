/*
 * Shows one message's title, creation time and content. In `onCreate` it casts the inherited
 * `model` to `FyMessageModel`; if the result is null it shows a toast, closes the screen and
 * returns before inflating the layout.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import com.talvatia.pay.saas.databinding.ActivityNoticeDetailBinding
import com.talvatia.pay.saas.model.FyMessageModel
import com.talvatia.pay.saas.utils.AppInfoUtils

class NoticeDetailActivty :BaseActivity(){
    lateinit var binding:ActivityNoticeDetailBinding
    var messageModel:FyMessageModel?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast returns null when `model` is null, but it throws if `model` holds some
        // other type.
        messageModel = model as FyMessageModel?
        if(messageModel==null){
            AppInfoUtils.toast("数据有误！！！")
            finish()
            return
        }
        binding =ActivityNoticeDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.messageTitleTv.setText(messageModel?.title)
        binding.msgDateTv.setText(messageModel?.createTime)
        binding.contentTv.setText(messageModel?.content)
    }
}
