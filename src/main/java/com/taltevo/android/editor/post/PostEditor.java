/*
 * Drives a post editor built from a list of EditView components: it inflates their body, header
 * and footer views into containers and looks them up by tag name. It builds the subject and
 * content by filling "${tag}" placeholders in the title and content templates, and reads tags,
 * attachments, images and visibility scope from specific views. Inflating the body also starts a
 * chain of REST calls through the PostHandler: an admin check first, then, whether that succeeds
 * or fails, a fetch of topic send scopes. The scope response is cached and then used to configure
 * the scope submenu and the all-scope checkbox, so isAdmin is settled before that step runs.
 */
package com.taltevo.android.editor.post;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.cache.TopicSendScopeCache;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditNewImage;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditTag;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.forum.CheckForumModuleAppAdminRequest;
import com.taltevo.android.rest.scope.GetTopicSentScopesRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.CheckForumModuleAppAdminRestResponse;
import com.taltevo.rest.forum.CheckModuleAppAdminCommand;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;
import com.taltevo.rest.ui.forum.GetTopicSentScopeCommand;
import com.taltevo.rest.ui.forum.TopicScopeDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;

public class PostEditor implements RestCallback {
    /**
     * Templates whose "${tagName}" placeholders are filled by format; a null template makes
     * getSubject or getContent return null.
     */
    public String titleFormat;
    public String contentFormat;
    private PostHandler mPostHandler;
    public static final String TAG = "tag";
    public static final String TAG_FILE = "category_file";
    public static final String TAG_ATTACHMENTS = "attachments";
    public static final String TAG_CATEGORY_CONSTANT = "category_constant";//贴子大类型目前不可修改的
    public static final String TAG_VISIBLE_SCOPE = "visible_scope";//选择三级可见范围
    public static final String TAG_ALL_SCOPE_VISIBLE="all_scope_visible";//全部范围可见

    /**
     * Non-greedy and limited to non-whitespace, so "${a} ${b}" yields two matches, "${a}" and
     * "${b}", rather than one match spanning both.
     */
    private static final String TAG_NAME_PATTERN = "\\$\\{\\S+?\\}";
    private static final Pattern PATTERNS = Pattern.compile(TAG_NAME_PATTERN);

    private static final int REST_GET_POST_SCOPE=1;//获取默认的可见范围topicScope
    private static final int REST_CHECK_ADMIN = 2;

    /**
     * Both are looked up lazily by tag and then cached; they stay set even after destroy clears
     * editViews.
     */
    private EditSubMenu scopeSubMenu;
    private EditCheckBox allScopeVisibleCheckBox;

    /**
     * Stays false until a successful admin-check response carrying a flag sets it; a failed check
     * leaves it unchanged.
     */
    private boolean isAdmin;//根据后台配置判断是否有上帝权限

    /**
     * List order is both the inflation order and the search order for tag lookups.
     */
    private ArrayList<EditView> editViews = new ArrayList<>();
    private long targetForumId = 0;
    private long defaultForumId = 0;
    private long contentCategoryId = 0;
    private long forumEntryId;
    private Byte forumModuleType;
    private String tag;
    private long allScopeVisibleForumId = 0;

    public PostEditor addEditView(EditView editView) {
        editViews.add(editView);
        return this;
    }

    public void removeEditView(EditView editView){
        editViews.remove(editView);
    }

    /**
     * setPostHandler, setForumEntryId and setForumModuleType must be called first, because the
     * admin check sent at the end reads them and calls mPostHandler directly.
     */
    public void inflateSubLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup viewGroup) {
        View view;
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            if ((view = editView.getView(inflater, viewGroup)) != null) {
                viewGroup.addView(view);
            }
        }
        checkAdminReq();
    }

    /**
     * Unlike inflateSubLayout, header and footer inflation send no requests.
     */
    public void inflateHeaderLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup viewGroup) {
        View view;
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            if ((view = editView.getHeaderView(inflater, viewGroup)) != null) {
                viewGroup.addView(view);
            }
        }
    }

    public void inflateFooterLayout(OnRequest onRequest, LayoutInflater inflater, ViewGroup viewGroup) {
        View view;
        for (EditView editView : editViews) {
            editView.setOnEditViewRequest(onRequest);
            if ((view = editView.getFooterView(inflater, viewGroup)) != null) {
                viewGroup.addView(view);
            }
        }
    }

    /**
     * Falls back in this order: the scope submenu's id if that view exists, then the default forum
     * if it is positive, then the target forum, which is 0 when never set.
     */
    public long getScopeId(){
        if(null == scopeSubMenu){
            scopeSubMenu = (EditSubMenu)findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }

        if(null != scopeSubMenu){
            return scopeSubMenu.getScopeId();
        }else if(this.defaultForumId > 0){
            return this.defaultForumId;
        }else{
            return this.targetForumId;
        }
    }

    public long getVisibleRegionId(){
        if(null == scopeSubMenu){
            scopeSubMenu = (EditSubMenu)findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }

        if(null != scopeSubMenu){
            return scopeSubMenu.getVisibleRegionId();
        }
        return 0;
    }

    public List<Long> getSelectVisibleRegionIdList() {
        if(null == scopeSubMenu){
            scopeSubMenu = (EditSubMenu)findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }
        if (null!=scopeSubMenu) {
            return scopeSubMenu.getSelectVisibleRegionIdList();
        }
        return new ArrayList<>();
    }

    /**
     * True only when the caller is an admin and the checkbox exists and is checked.
     */
    public boolean isSendAllScopeVisible() {
        if(null == allScopeVisibleCheckBox){
            allScopeVisibleCheckBox = (EditCheckBox)findEditViewByTagName(TAG_ALL_SCOPE_VISIBLE);
        }
        if(null!=allScopeVisibleCheckBox){
            return (isAdmin && allScopeVisibleCheckBox.isChecked());
        }
        return false;
    }

    /**
     * Set from the first child scope when an admin's scope list is applied, and 0 otherwise.
     */
    public long getAllScopeVisibleForumId(){
        return allScopeVisibleForumId;
    }

    public byte getVisibleRegionType(){
        if(null == scopeSubMenu){
            scopeSubMenu = (EditSubMenu)findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }

        if(null != scopeSubMenu){
            return scopeSubMenu.getVisibleRegionType();
        }
        return 0;
    }

    public void setTargetForum(long forumId) {
        this.targetForumId = forumId;
    }

    public void setDefaultForum(long forumId){
        this.defaultForumId = forumId;
    }

    public void setContentCategory(long categoryId) {
        this.contentCategoryId = categoryId;
    }

    public void setForumEntryId(long forumEntryId) {
        this.forumEntryId = forumEntryId;
    }

    public long getForumEntryId() {
        return forumEntryId;
    }

    public void setForumModuleType(Byte forumModuleType) {
        this.forumModuleType = forumModuleType;
    }

    public Byte getForumModuleType() {
        return forumModuleType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The view under TAG is checked first, and an EditSubMenu or EditTag there supplies the tags.
     * The value from setTag applies only when that view is absent or of another type, and the
     * result is "" if that value is empty too.
     */
    public String getTags() {
        String tags = "";
        EditView tagView = findEditViewByTagName(TAG);

        if(null != tagView && tagView instanceof EditSubMenu){
            EditSubMenu editSubMenu = (EditSubMenu) tagView;
            tags = editSubMenu.getTags();
        }else if(null != tagView && tagView instanceof EditTag){
            tags = ((EditTag)tagView).getTag();
        }else if(!TextUtils.isEmpty(tag)){
            tags = tag;
        }

        return tags;
    }

    public void setPostHandler(PostHandler handler) {
        this.mPostHandler = handler;
    }

    /**
     * Returns null, not an empty list, when no EditAttachments view is registered under
     * TAG_ATTACHMENTS.
     */
    public ArrayList<AttachmentDTO> getAttachments() {
        EditView editView = findEditViewByTagName(TAG_ATTACHMENTS);
        ArrayList<AttachmentDTO> attachments = null;
        if (editView != null && editView instanceof EditAttachments) {
            EditAttachments editAttachments = (EditAttachments) editView;
            attachments = editAttachments.getAttachments();
        }
        return attachments;
    }

    /**
     * Defaults to compressing when the tag finds no EditAttachments view.
     */
    public boolean isAttachmentsCompress(String tagCompress){
        EditView editView = findEditViewByTagName(tagCompress);
        if(editView instanceof EditAttachments){
            return ((EditAttachments) editView).isNeedCompress();
        }
        return true;
    }

    /**
     * An EditNewImage view decides for each attachment; any other view falls back to the
     * one-argument check.
     */
    public boolean isAttachmentsCompress(String tagCompress, AttachmentDTO attachmentDTO) {
        EditView editView = findEditViewByTagName(tagCompress);
        if (editView instanceof EditNewImage) {
            return ((EditNewImage) editView).isNeedCompress(attachmentDTO);
        }
        return isAttachmentsCompress(tagCompress);
    }

    /**
     * Only the first EditNewImage in list order is used, and null is returned when there is none.
     */
    public List<AttachmentDTO> getImages() {
        for (EditView editView : editViews) {
            if (editView instanceof EditNewImage) {
                return ((EditNewImage) editView).getImages();
            }
        }
        return null;
    }

    public void useDraft(String key, SparseArray<String> drafts) {
        for (EditView editView : editViews) {
            editView.useDraft(key, drafts);
        }
    }

    public Long getEmbedAppId(){
        return null;
    }

    public String getEmbedJson(){
        return null;
    }

    public long getContentCategory() {
        return this.contentCategoryId;
    }

    public String getSubject(){
        if (titleFormat != null) {
            return format(titleFormat);
        }
        return null;
    }

    public String getContent() {
        if (contentFormat != null) {
            return format(contentFormat);
        }
        return null;
    }

    // replaces each ${tagName} with the string of the matching edit view
    private String format(String s) {
        Matcher matcher = PATTERNS.matcher(s);
        String temp = null;
        // Matching runs over the original template while replacements build up in temp, and
        // replaceAll swaps every copy of a placeholder at once, so a repeated tag is just replaced
        // again with the same text. Placeholders with no matching view stay as written.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (start != -1 && end != -1) {
                // Skips the two-character "${" prefix and drops the closing brace: for "${title}"
                // matched at 0..8, start becomes 2 and end becomes 7, giving "title".
                start++;
                start++;
                end--;
                String tagName = s.substring(start, end);
                EditView editView = findEditViewByTagName(tagName);
                if (editView != null) {
                    if (temp == null) {
                        // The view text is quoted as a replacement string, so a "$" or "\" in it
                        // is kept literally. Tag names are inserted into the pattern unescaped.
                        temp = s.replaceAll("\\$\\{" + tagName + "\\}", Matcher.quoteReplacement(editView.getString()));
                    } else {
                        temp = temp.replaceAll("\\$\\{" + tagName + "\\}", Matcher.quoteReplacement(editView.getString()));
                    }
                }
            }
        }
        // If nothing was replaced, the template is returned unchanged.
        if (temp == null) {
            temp = s;
        }
        return temp;
    }

    /**
     * Compares name.hashCode() with each view's tag code and returns the first hit in list order,
     * or null if there is none.
     */
    public EditView findEditViewByTagName(String name) {
        EditView editView = null;
        int codeFind = name.hashCode();
        for (EditView view : editViews) {
            if (codeFind == view.getTagCode()) {
                editView = view;
                break;
            }
        }

        return editView;
    }

    /**
     * Stops at the first view that fails, so views after it are not checked.
     */
    public boolean checkValid() {
        boolean valid = true;
        for (EditView editView : editViews) {
            if (!editView.checkValid()) {
                valid = false;
                break;
            }
        }
        return valid;
    }

    /**
     * Once the list is cleared, tag lookups return null until views are added again.
     */
    public void destroy() {
        for (EditView editView : editViews) {
            editView.destroy();
        }
        editViews.clear();
    }

    /**
     * 发送中断
     */
    public void interrupt(){
        for (EditView editView : editViews) {
            editView.onInterrupt();
        }
    }

    /**
     * The request id routes the reply in onRestComplete or onRestError, and both outcomes lead on
     * to getTopicSendScopes.
     */
    private void checkAdminReq(){
        CheckModuleAppAdminCommand cmd = new CheckModuleAppAdminCommand();
        cmd.setCategoryId(forumEntryId);
        cmd.setModuleType(forumModuleType);
        CheckForumModuleAppAdminRequest request = new CheckForumModuleAppAdminRequest(TaltevoApp.getContext(), cmd);
        request.setId(REST_CHECK_ADMIN);
        request.setRestCallback(this);
        mPostHandler.call(request.call());
    }

    private void getTopicSendScopes(){
        GetTopicSentScopeCommand cmd = new GetTopicSentScopeCommand();
        // Uses the current scene token; the reply arrives in onRestComplete under
        // REST_GET_POST_SCOPE.
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setScopeType("discovery");
        GetTopicSentScopesRequest request = new GetTopicSentScopesRequest(TaltevoApp.getContext(), cmd);
        request.setId(REST_GET_POST_SCOPE);
        request.setRestCallback(this);
        mPostHandler.call(request.call());
    }

    //初始化发帖的可见范围和名称，管理员且有多个范围时显示全部可见选择框
    private void initDefaultSendScope(List<TopicScopeDTO> scopeDTOS){
        if(null == scopeSubMenu){
            scopeSubMenu = (EditSubMenu)findEditViewByTagName(TAG_VISIBLE_SCOPE);
        }

        if(null == allScopeVisibleCheckBox){
            allScopeVisibleCheckBox = (EditCheckBox)findEditViewByTagName(TAG_ALL_SCOPE_VISIBLE);
        }

        // Both the scope submenu and the all-scope checkbox must be registered; otherwise nothing
        // is changed.
        if(null == scopeSubMenu || null == allScopeVisibleCheckBox ){
            return;
        }

        List<TopicScopeDTO> fourList = new ArrayList<>();
        TopicScopeDTO scopeDTO ;
        int size = scopeDTOS.size();
        for(int i = 0; i<size ; i++){
            scopeDTO = scopeDTOS.get(i);
            // Only the first entry with a non-null leaf flag of 0 is used as the parent; entries
            // with no flag or another value are skipped.
            if(null == scopeDTO.getLeafFlag() || !(scopeDTO.getLeafFlag().byteValue() == 0)){
                continue;
            }
            //找到第四层topicScope 取fourList

            //开始判断是不是第4层的
            i++;
            // Children are gathered only from entries after the parent. Example: [A leaf 1, B leaf
            // 0 id 5, C parent 5, D parent 7, E parent 5] gives [C, E].
            while (i < size){
                TopicScopeDTO dto = scopeDTOS.get(i);
                if(dto.getParentId().longValue() == scopeDTO.getId().longValue()){
                    fourList.add(dto);
                }
                i++;
            }

            break;
        }

        //当拿到四层列表的时候
        if(CollectionUtils.isEmpty(fourList)){
            allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
            scopeSubMenu.getView().setVisibility(View.GONE);
            return;
        }

        // Admins default to posting to all scopes: the first child's forum id is kept and the box
        // is checked. The box is shown only when there are two or more children, and the submenu
        // stays hidden in both branches.
        if(isAdmin){
            allScopeVisibleForumId = fourList.get(0).getForumId();
            allScopeVisibleCheckBox.setChecked(true);
            if(fourList.size() > 1){
                allScopeVisibleCheckBox.getView().setVisibility(View.VISIBLE);
                scopeSubMenu.getView().setVisibility(View.GONE);

            }else{
                allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
                scopeSubMenu.getView().setVisibility(View.GONE);
            }
        }else{
            // Non-admins get no choice: both views are hidden, and the submenu is set to the child
            // in the current community, or to the first child.
            allScopeVisibleCheckBox.getView().setVisibility(View.GONE);
            scopeSubMenu.getView().setVisibility(View.GONE);
            TopicScopeDTO topicScope = findCurTopicScopeDTO(fourList);
            scopeSubMenu.setCurrentScope(topicScope.getForumId(), topicScope.getName(), topicScope.getVisibleRegionId(), topicScope.getVisibleRegionType(), false);
        }
    }

    /**
     * The only caller passes a non-empty list, so the fallback to the first element has an entry
     * to return.
     */
    private TopicScopeDTO findCurTopicScopeDTO(List<TopicScopeDTO> scopeDTOS){
        TopicScopeDTO dto;
        for(int i = 0 ; i < scopeDTOS.size() ; i++){
            dto = scopeDTOS.get(i);
            if(dto.getVisibleRegionId() != null){
                if(dto.getVisibleRegionId().longValue() == CommunityHelper.getCommunityId()){
                    return dto;
                }
            }
        }
        return scopeDTOS.get(0);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {
        switch (request.getId()){
            case REST_GET_POST_SCOPE:{
                ForumGetTopicSentScopesRestResponse response = (ForumGetTopicSentScopesRestResponse)result;
                List<TopicScopeDTO> topicScopeDTOS = response.getResponse();
                // A null or empty scope list leaves both the cache and the views untouched;
                // otherwise the cache is updated before the views are configured.
                if (null != topicScopeDTOS && topicScopeDTOS.size() > 0) {
                    TopicSendScopeCache.updateAll(TaltevoApp.getContext(), topicScopeDTOS);
                    initDefaultSendScope(topicScopeDTOS);
                }

                break;
            }

            case REST_CHECK_ADMIN:{
                CheckForumModuleAppAdminRestResponse response = (CheckForumModuleAppAdminRestResponse)result;
                if(response != null && null != response.getResponse()){
                    // isAdmin changes only when the response carries a flag. Either way the scope
                    // fetch follows, so initDefaultSendScope sees the final admin state.
                    isAdmin = (TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(response.getResponse().getFlag()));
                }
                getTopicSendScopes();
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()){
            // A failed admin check still fetches scopes, with isAdmin unchanged; errors from the
            // scope fetch itself are ignored.
            case REST_CHECK_ADMIN:{
                getTopicSendScopes();
                break;
            }
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
