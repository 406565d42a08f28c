/*
 * Holds shared constants for the upgrade flow: XML element names describing a version entry (root,
 * version code, download URL, description, forced-update and resume flags) and integer codes for
 * download stages.
 */
package com.zg.basebiz.view.upgrade;

public interface UpdateConstants {
    int FILE_SIZE = 30;
    /** xml节点:根节点 */
    String ROOT = "version";
    /** xml节点:版本code */
    String VERSIONCODE = "versionCode";
    /** xml节点:apk下载地址 */
    String APK_URL = "apk_url";
    /** xml节点:版本信息 */
    String DESCRIPTION = "description";
    /** xml节点:是否强制更新 */
    String IS_FORCED_UPDATE = "isForcedUpdate";
    /** xml节点:是否需要断点下载 */
    String IS_CONTINUE = "is_continue";
    int DOWN_REFRESH = 111;
    int DOWN_START = 110;
    int DOWN_OVER = 112;
    int DOWN_ERROR = 113;
    int FILE_SPACE_DISENABLE = 114;
}
