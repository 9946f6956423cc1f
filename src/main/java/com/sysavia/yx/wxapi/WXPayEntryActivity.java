/*
 * Receives WeChat SDK responses as the payment callback activity, reacts according to each
 * response's type, and then always finishes. Subscribe-message, mini-program launch and
 * business-view responses are shown as long toasts of their fields. An auth response carrying a
 * code opens the login screen, and a successful payment is broadcast on the default EventBus.
 */
package com.sysavia.yx.wxapi;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sysavia.kb_common.bean.EventEntity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity{
	
	
	@Override
	public void onResp(BaseResp resp) {
		// Every response is logged with its openId, errCode and type before being dispatched.
		Log.d("wxresp","pay resp.openId:"+resp.openId+"----"+resp.errCode+"---"+resp.getType());

		// Each block casts resp to the response subclass that matches the type it checks.
		if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
			SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
			String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
					subscribeMsgResp.openId,subscribeMsgResp.templateID,subscribeMsgResp.scene,subscribeMsgResp.action,subscribeMsgResp.reserved);
			Toast.makeText(WXPayEntryActivity.this, text, Toast.LENGTH_LONG).show();
		}
		if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
			WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
			String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProResp.openId,launchMiniProResp.extMsg,launchMiniProResp.errStr);
			Toast.makeText(WXPayEntryActivity.this, text, Toast.LENGTH_LONG).show();
		}
		// 打开业务视图的回调
		if (resp.getType() == 26) {
			WXOpenBusinessView.Resp openBusinessViewResp = (WXOpenBusinessView.Resp) resp;
			String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",openBusinessViewResp.openId,openBusinessViewResp.extMsg,
					openBusinessViewResp.errStr,openBusinessViewResp.businessType);
			Toast.makeText(WXPayEntryActivity.this, text, Toast.LENGTH_LONG).show();
		}
		if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
			WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) resp;
			// The ret field shows errCode, and both businessType and ret use %d, so both must be
			// integers.
			String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",response.businessType,response.resultInfo,response.errCode);
			Toast.makeText(WXPayEntryActivity.this, text, Toast.LENGTH_LONG).show();
		}
		if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
			SendAuth.Resp authResp = (SendAuth.Resp) resp;
			
			final String code = authResp.code;
			String state = authResp.state;
			// An empty or null code skips navigation; both state branches open the same route,
			// passing the code as wxCode.
			if(!TextUtils.isEmpty(code)){
				if("codeLogin".equals(state)) {
					ARouter.getInstance().build("/kb_user/ui/CodeLoginActivity")
							.withString("wxCode", code)
							.navigation();
				}else{
					ARouter.getInstance().build("/kb_user/ui/CodeLoginActivity")
							.withString("wxCode", code)
							.navigation();
				}
			}
		}
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			// Only errCode 0 posts EventEntity(2); any nonzero errCode posts nothing and just
			// closes the activity.
			if(resp.errCode==0){
				EventBus.getDefault().post(new EventEntity(2));
			}
		}
		// This line runs for every response type, so the activity does not stay open after a
		// callback.
		finish();
	}
	
}
