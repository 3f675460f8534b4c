/*
 * Edits the guest's nickname on its own screen, then sets birthday and area through the pickers on
 * the profile info screen. After each step it checks the user record the backend keeps.
 */
package com.dorreno.yxq.presentation.profile.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dorreno.yxq.R;
import com.dorreno.yxq.TestBackend;
import com.dorreno.yxq.presentation.profile.Sessions;
import com.dorreno.yxq.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateUserInfoActivityTest {

    @Test
    public void nicknameBirthdayAndAreaChangeTheMemberOnTheServer() {
        BackendServer.User user = Sessions.guest(TestBackend.start());
        // The nickname screen is handed the stored member through the memberInfoBean extra.
        Intent intent = new Intent().putExtra("memberInfoBean", SharedUtil.getMember());
        UpdateNicknameActivity nickname = Robolectric.buildActivity(UpdateNicknameActivity.class, intent).setup().get();
        nickname.binding.etUpdateNameInput.setText("新昵称");
        nickname.binding.updateNicknameTop.titleBtnComplete.performClick();
        TestBackend.await(nickname::isFinishing);
        assertEquals("新昵称", user.nickname);

        UpdateUserInfoActivity info = Robolectric.buildActivity(UpdateUserInfoActivity.class).setup().get();
        // userInfo is filled once the info screen has loaded the member; the nickname it shows
        // must already be the new one.
        TestBackend.await(() -> info.userInfo != null);
        assertEquals("新昵称", info.binding.tvUpdateNickname.getText().toString());
        // each picker shows over the content; 完成 returns what its wheels show
        info.binding.rlUpdateAge.performClick();
        info.findViewById(R.id.tv_finish).performClick();
        // Finishing without turning the wheels saves their initial values: the birthday equals the
        // text the row then shows, and the area is 北京市.
        TestBackend.await(() -> user.birthday != null);
        assertEquals(info.binding.tvUpdateAge.getText().toString(), user.birthday);
        info.binding.rlUpdateLoc.performClick();
        info.findViewById(R.id.tv_finish).performClick();
        TestBackend.await(() -> user.areaName != null);
        assertEquals("北京市", user.areaName);
    }
}
