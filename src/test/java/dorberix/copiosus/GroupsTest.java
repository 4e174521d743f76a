package dorberix.copiosus;

import static dorberix.copiosus.ContactsTest.PW;
import static dorberix.copiosus.ContactsTest.addToGroup;
import static dorberix.copiosus.ContactsTest.back;
import static dorberix.copiosus.ContactsTest.close;
import static dorberix.copiosus.ContactsTest.items;
import static dorberix.copiosus.ContactsTest.newGroup;
import static dorberix.copiosus.ContactsTest.open;
import static dorberix.copiosus.ContactsTest.other;
import static dorberix.copiosus.ContactsTest.settle;
import static dorberix.copiosus.Harness.dialog;
import static dorberix.copiosus.Harness.rows;
import static dorberix.copiosus.Harness.text;
import static dorberix.copiosus.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dorberix.copiosus.common.utility.AppInstanceUtility;
import dorberix.copiosus.frontend.activity.ChatActivity;
import dorberix.copiosus.frontend.activity.GroupUsersListActivity;

@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    @Test
    public void createGroupAddAndRemoveMembersAndLeave() {
        String bob = Harness.uniqueName("bob"), carl = Harness.uniqueName("carl");
        other(bob);
        Harness.Phone carlPhone = other(carl);
        ActivityController<ChatActivity> annaChat = settle(Harness.register(Harness.uniqueName("anna"), PW));
        ChatActivity chat = annaChat.get();
        newGroup(chat, "first");
        newGroup(chat, "second");
        open(chat, "first");
        addToGroup(chat, bob);
        addToGroup(chat, carl);
        back(chat);
        open(chat, "second");
        addToGroup(chat, carl);
        back(chat);
        // The server tells the adder's own device too; its app learns the new members' names by syncing.
        ContactsTest.deliver(Harness.backend().takePushes(AppInstanceUtility.getAppInstanceId()), "contacts_change");
        settle(annaChat);

        open(chat, "first");
        GroupUsersListActivity members = members(chat);
        assertEquals(List.of(bob, carl), names(members));
        items(members.findViewById(R.id.rvBlockList)).get(0).findViewById(R.id.btnDelete).performClick();
        waitFor("bob removed", () -> names(members).equals(List.of(carl)));
        close(annaChat);
        Harness.Phone annaPhone = Harness.putAway();

        ActivityController<ChatActivity> carlChat = ContactsTest.pickUp(carlPhone);
        open(carlChat.get(), "second");
        shadowOf(carlChat.get()).clickMenuItem(R.id.menuItemGroupLeaveGroup);
        dialog(carlChat.get(), "dialogLeaveGroup").findViewById(R.id.btnLeave).performClick();
        waitFor("the group left", () -> rows(carlChat.get()).keySet().equals(Set.of("first")));
        close(carlChat);
        Harness.putAway();

        annaChat = ContactsTest.pickUp(annaPhone);
        ChatActivity again = annaChat.get();
        open(again, "first");
        assertEquals(List.of(carl), names(members(again)));
        back(again);
        open(again, "second");
        GroupUsersListActivity none = members(again);
        assertEquals(List.of(), names(none));
        assertEquals("No other members in this group.", text(Harness.root(none), R.id.tvStatus));
        close(annaChat);
    }

    private static GroupUsersListActivity members(ChatActivity chat) {
        shadowOf(chat).clickMenuItem(R.id.menuItemGroupUsers);
        return Harness.next(chat, GroupUsersListActivity.class).get();
    }

    private static List<String> names(GroupUsersListActivity members) {
        RecyclerView list = members.findViewById(R.id.rvBlockList);
        return items(list).stream().map(item -> text(item, R.id.tvUserName)).collect(Collectors.toList());
    }
}
