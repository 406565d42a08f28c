/*
 * Declares one callback that reports a photo choice click with its position and a role type.
 */
package business.com.usercenter.interfaces;

public interface OnPhotoClickListener {
    void onPhotoChoiceClick(int position,int roleType);
}
