/*
 * Builds the post editor form for a content category. getEditor picks a builder by category id,
 * and each builder creates a PostEditor subclass, sets its title and content format strings, and
 * appends edit views in display order. Most builders take a target and a default forum id and add
 * a visible-scope sub menu only when the default forum id equals ForumHelper.getDefaultForumId()
 * or the target forum id is 0. The order of the addEditView calls sets the order of the fields, so
 * the scope block sits above the title in some forms and below the attachments in others. The
 * "visible_scope" tag name is how the shown PostEditor subclasses find that sub menu again after
 * inflation.
 */
package com.taltevo.android.editor.post;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditDateTimePicker;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditTag;
import com.taltevo.android.editor.EditText;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditVote;
import com.taltevo.android.forum.ForumConstant;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.app.AppConstants;
import com.taltevo.rest.category.CategoryConstants;
import com.taltevo.rest.hotTag.HotTagServiceType;

/**
 * Holds only static builder methods and keeps no instance state.
 */
public class PostEditorConfigs implements ForumConstant, AppConstants, CategoryConstants {
    private static final String TAG = PostEditorConfigs.class.getName();

    /**
     * ownerId is passed on as the target forum id and selectForumId as the default forum id,
     * matching the names in the log line. ownerId_ and ownerType only reach the tag picker in the
     * general and vote forms, and posterTagsJson only decides whether that picker is added.
     */
    public static PostEditor getEditor(Context context, long categoryId, long embedAppId, long ownerId,
                                       long selectForumId, String posterTagsJson, long ownerId_, Byte ownerType) {
        ELog.d(TAG, "contentCategory = " + categoryId + ", embedAppId = " + embedAppId + ", targetForumId = "
                + ownerId + ", defaultForumId = " + selectForumId);

        PostEditor editor;
        if (1001L == categoryId) {
            editor = topic(context, ownerId, selectForumId);

        } else if (-1L == categoryId) {
            // Both negative ids are checked before the positive ones. The feedback builder
            // receives no forum ids, so its form never has a visible-scope picker.
            editor = feedback(context);

        } else if (-2L == categoryId) {
            editor = general(context, ownerId, selectForumId, posterTagsJson, ownerId_, ownerType);

        } else if (categoryId == 1007L) {
            editor = usedAndRental(context, ownerId, selectForumId);

        } else if (categoryId == 1008L) {
            editor = freeStuff(context, ownerId, selectForumId);

        } else if (categoryId == 1009L) {
            editor = lostAndFound(context, ownerId, selectForumId);

        } else if (1004L == categoryId
                || 1005L == categoryId
                || 1006L == categoryId
                || 1012L == categoryId
                || 102021L == categoryId
                || 102022L == categoryId
                || 102023L == categoryId) {
            //组织任务类，标题前加上对应标签
            String prefix = null;
            // Each of the seven ids in the enclosing condition has its own branch, so prefix is
            // never null when organizationTask runs. For example, for 1004 the title format
            // becomes the repairs string followed by ${edit1}.
            if (1004L == categoryId) {
                prefix = context.getString(R.string.forum_editor_tag_repairs);
            } else if (1005L == categoryId) {
                prefix = context.getString(R.string.forum_editor_tag_consult);
            } else if (1006L == categoryId) {
                prefix = context.getString(R.string.forum_editor_tag_complain);
            } else if (1012L == categoryId) {
                prefix = context.getString(R.string.forum_editor_tag_emergency_help);
            } else if (102021L == categoryId) {
                prefix = context.getString(R.string.forum_editor_tag_cleaning);
            } else if (102022L == categoryId) {
                prefix = context.getString(R.string.forum_editor_tag_house_keeping);
            } else if (102023L == categoryId) {
                prefix = context.getString(R.string.forum_editor_tag_maintenance);
            }
            editor = organizationTask(context, ownerId, selectForumId, prefix);

        } else if (1011L == categoryId) {
            // Only the general and vote forms receive posterTagsJson, ownerId_ and ownerType.
            editor = vote(context, ownerId, selectForumId, posterTagsJson, ownerId_, ownerType);

        } else if (1003L == categoryId) {
            // The bulletin builder takes no forum ids and always adds the visible-scope picker.
            editor = bulletin(context);

        } else {
            // Any id not listed above, including 0 and negative ids other than -1 and -2, gets the
            // same topic form as 1001.
            editor = topic(context, ownerId, selectForumId);

        }
        return editor;
    }

    /**
     * Builds the form for category 1001 and for every unmatched id, backed by PostEditorOfDefault.
     * That class wires a click handler onto the "visible_scope" sub menu if one was added here.
     * The title format puts a fixed literal before the ${edit1} text.
     */
    private static PostEditor topic(Context context, long targetForumId, long defaultForumId) {
        PostEditorOfDefault editor = new PostEditorOfDefault(context);
        // ${edit1} and ${edit2} match the tag names of the two EditText views added below.
        editor.titleFormat = "话题 | ${edit1}";
        editor.contentFormat = "${edit2}";
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));
        editor.addEditView(new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content)));

        //附件
        editor.addEditView(new EditAttachments("attachments"));

        // Both branches add the same four views, so the block appears when the default forum is
        // the app's default forum or when the target forum id is 0. Otherwise the form ends at the
        // attachments.
        if (defaultForumId == ForumHelper.getDefaultForumId()) {
            //可见范围
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range)));
            //话题类型
            editor.addEditView(new EditVerticalDivider(null, true));
            // This sub menu shares id 3 with the scope sub menu above and differs from it only in
            // its tag name and labels.
            editor.addEditView(new EditSubMenu(3, "category_constant", context,
                    context.getString(R.string.forum_choose_content_category), context.getString(R.string.forum_choose_topic_type)));

        } else if (targetForumId == 0L) {
            //可见范围
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range)));
            //话题类型
            editor.addEditView(new EditVerticalDivider(null, true));
            editor.addEditView(new EditSubMenu(3, "category_constant", context,
                    context.getString(R.string.forum_choose_content_category), context.getString(R.string.forum_choose_topic_type)));
        }
        return editor;
    }

    /**
     * Builds a plain title, detail and attachments form with no forum-dependent views.
     */
    private static PostEditor feedback(Context context) {
        PostEditorOfDefault editor = new PostEditorOfDefault(context);
        editor.titleFormat = "${edit1}";
        editor.contentFormat = "${edit2}";
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.forum_editor_feedback_content), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));
        editor.addEditView(new EditText(2, "edit2", context.getString(R.string.forum_editor_detail_note)));

        //附件
        editor.addEditView(new EditAttachments("attachments"));
        return editor;
    }

    /**
     * Backed by PostEditorOfGeneral. Unlike the topic form, its description is required, it may
     * add a hot-tag picker, and its scope block pairs an all-visible checkbox (id 3) with a sub
     * menu (id 4).
     */
    private static PostEditor general(Context context, long selectOwnerId, long defaultForumId, String posterTagsJson, long ownerId_, Byte ownerType) {
        PostEditorOfGeneral editor = new PostEditorOfGeneral(context);
        editor.titleFormat = "${edit1}";
        editor.contentFormat = "${edit2}";
        //标题
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));
        //描述
        EditText describeContent = new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content));
        // Only this form marks the description as required; the other builders leave it at
        // EditText's default.
        describeContent.setRequire(true);
        editor.addEditView(describeContent);
        //附件
        editor.addEditView(new EditAttachments("attachments"));
        //话题标签
        if (TextUtils.isEmpty(posterTagsJson)) {
            // TextUtils.isEmpty is true for null or "", so the tag picker appears only when no
            // poster tags were supplied. The TOPIC code selects the tag service type.
            editor.addEditView(new EditVerticalDivider(null, true));
            editor.addEditView(new EditTag(context, "tag", HotTagServiceType.TOPIC.getCode(), ownerId_, ownerType));
        }

        // Same either-or condition as the topic form. Here the scope views are bracketed by gap
        // lines built with false flags instead of true ones.
        if (defaultForumId == ForumHelper.getDefaultForumId()) {
            //可见范围
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), false, false));
            editor.addEditView(new EditCheckBox(3, "all_scope_visible", "全部可见", true, false));
            editor.addEditView(new EditSubMenu(4, "visible_scope", context, "可见范围", "请选择", false));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), false, false));

        } else if (selectOwnerId == 0L) {
            //可见范围
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), false, false));
            editor.addEditView(new EditCheckBox(3, "all_scope_visible", "全部可见", true, false));
            editor.addEditView(new EditSubMenu(4, "visible_scope", context, "可见范围", "请选择", false));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), false, false));
        }
        return editor;
    }

    /**
     * Backed by PostEditorOfPoll. This form has no attachments view and gives its description a
     * literal hint. It may add a tag picker, then adds the vote options, a deadline picker,
     * checkboxes with ids 5 to 7, and an optional scope block with ids 8 and 9.
     */
    private static PostEditor vote(Context context, long selectOwnerId, long defaultForumId, String posterTagsJson, long ownerId_, Byte ownerType) {
        PostEditorOfPoll editor = new PostEditorOfPoll(context);
        editor.titleFormat = "${edit1}";
        editor.contentFormat = "${edit2}";
        //标题
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));
        //描述
        editor.addEditView(new EditText(2, "edit2", "描述内容，选填"));
        //话题标签
        if (TextUtils.isEmpty(posterTagsJson)) {
            editor.addEditView(new EditVerticalDivider(null, true));
            // Same empty-tags rule as the general form, but the picker uses the POLL service type.
            editor.addEditView(new EditTag(context, "tag", HotTagServiceType.POLL.getCode(), ownerId_, ownerType));
        }
        //投票选项
        editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        editor.addEditView(new EditVote("vote", Integer.MAX_VALUE));
        editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        //投票截止日期
        editor.addEditView(new EditDateTimePicker(4, "time", context, context.getString(R.string.forum_post_due_date), "未设置", ContextCompat.getDrawable(context, R.drawable.ic_navigation_next), true));
        //支持多选
        editor.addEditView(new EditCheckBox(5, "multiple", context.getString(R.string.forum_post_support_multi_choice), false, false));
        // Separates the multi-choice checkbox from the anonymous and WeChat checkboxes that
        // follow.
        editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), false, false));
        //以匿名用户发起投票
        editor.addEditView(new EditCheckBox(6, "anonym", context.getString(R.string.forum_post_as_anonymous_user), false, true));

        //分享到微信
        editor.addEditView(new EditCheckBox(7, "wechat_poll", "分享到微信中投票", true, false));
        editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), false, false));

        // No leading gap line is added in either branch because one was already appended after the
        // WeChat checkbox.
        if (defaultForumId == ForumHelper.getDefaultForumId()) {
            //可见范围
            editor.addEditView(new EditCheckBox(8, "all_scope_visible", "全部可见", true, false));
            editor.addEditView(new EditSubMenu(9, "visible_scope", context, "可见范围", "请选择", false));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), false, false));
        } else if (selectOwnerId == 0L) {
            editor.addEditView(new EditCheckBox(8, "all_scope_visible", "全部可见", true, false));
            editor.addEditView(new EditSubMenu(9, "visible_scope", context, "可见范围", "请选择", false));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), false, false));
        }
        return editor;
    }

    /**
     * Serves the seven task categories, and tagPrefix is concatenated directly before ${edit1}.
     * The scope block is added before the title, so in this form it sits above the text fields
     * rather than after the attachments.
     */
    private static PostEditor organizationTask(Context context, long targetForumId, long defaultForumId, String tagPrefix) {
        PostEditorOrganizationTask editor = new PostEditorOrganizationTask(context);
        editor.titleFormat = tagPrefix + "${edit1}";
        editor.contentFormat = "${edit2}";
        if (defaultForumId == ForumHelper.getDefaultForumId()) {
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range)));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        } else if (targetForumId == 0L) {
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to), context.getString(R.string.forum_choose_visible_range)));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        }

        //标题
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));
        //描述
        editor.addEditView(new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content)));
        //附件
        editor.addEditView(new EditAttachments("attachments"));

        return editor;
    }

    /**
     * Used for category 1007 and backed by PostEditorUsedAndRental. It has the same layout as the
     * task form but no title prefix.
     */
    private static PostEditor usedAndRental(Context context, long targetForumId, long defaultForumId) {
        PostEditorUsedAndRental editor = new PostEditorUsedAndRental(context);

        editor.titleFormat = "${edit1}";
        editor.contentFormat = "${edit2}";
        if (defaultForumId == ForumHelper.getDefaultForumId()) {
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to),
                    context.getString(R.string.forum_choose_visible_range)));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        } else if (targetForumId == 0L) {
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to),
                    context.getString(R.string.forum_choose_visible_range)));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        }
        //标题
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));
        //描述
        editor.addEditView(new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content)));
        //附件
        editor.addEditView(new EditAttachments("attachments"));

        return editor;
    }

    /**
     * Used for category 1008. It has the same layout as usedAndRental but is backed by
     * PostEditorFreeStuff, which wires the scope sub menu and builds the embedded command JSON.
     */
    private static PostEditor freeStuff(Context context, long targetForumId, long defaultForumId) {
        PostEditorFreeStuff editor = new PostEditorFreeStuff(context);
        editor.titleFormat = "${edit1}";
        editor.contentFormat = "${edit2}";
        if (defaultForumId == ForumHelper.getDefaultForumId()) {
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to),
                    context.getString(R.string.forum_choose_visible_range)));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        } else if (targetForumId == 0L) {
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to),
                    context.getString(R.string.forum_choose_visible_range)));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        }
        //标题
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));
        //描述
        editor.addEditView(new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content)));
        //附件
        editor.addEditView(new EditAttachments("attachments"));

        return editor;
    }

    /**
     * Used for category 1009. It has the same layout again but is backed by
     * PostEditorLostAndFound.
     */
    private static PostEditor lostAndFound(Context context, long targetForumId, long defaultForumId) {
        PostEditorLostAndFound editor = new PostEditorLostAndFound(context);
        editor.titleFormat = "${edit1}";
        editor.contentFormat = "${edit2}";
        if (defaultForumId == ForumHelper.getDefaultForumId()) {
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to),
                    context.getString(R.string.forum_choose_visible_range)));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        } else if (targetForumId == 0L) {
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
            editor.addEditView(new EditSubMenu(3, "visible_scope", context,
                    context.getString(R.string.topic_content_title_send_to),
                    context.getString(R.string.forum_choose_visible_range)));
            editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        }
        //标题
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));
        //描述
        editor.addEditView(new EditText(2, "edit2", context.getString(R.string.forum_editor_describe_content)));
        //附件
        editor.addEditView(new EditAttachments("attachments"));

        return editor;
    }

    /**
     * Used for category 1003. The title format puts a fixed literal before ${edit1}, and the scope
     * picker is added without any forum check.
     */
    private static PostEditor bulletin(Context context) {
        PostEditorBulletin editor = new PostEditorBulletin(context);
        editor.titleFormat = "公告 | ${edit1}";
        editor.contentFormat = "${edit2}";
        //可见范围
        editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        // Unlike the other forms, this sub menu is built with two extra false flags.
        EditSubMenu subMenuOfVisibleScope = new EditSubMenu(3, "visible_scope",
                context, context.getString(R.string.topic_content_title_send_to),
                context.getString(R.string.forum_choose_visible_range),
                false, false);
        editor.addEditView(subMenuOfVisibleScope);
        editor.addEditView(new EditGapLine(null, StaticUtils.dpToPixel(8), true, true));
        //标题
        editor.addEditView(new EditText(1, "edit1", context.getString(R.string.topic_content_title_general), EditText.TextStyle.TITLE));
        editor.addEditView(new EditVerticalDivider(null, true));

        //描述
        editor.addEditView(new EditText(2, "edit2",
                context.getString(R.string.forum_editor_describe_content)));

        //附件
        editor.addEditView(new EditAttachments("attachments"));

        return editor;
    }
}
