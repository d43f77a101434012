/*
 * Unlike the library's Badge, setBadgeNumber and bindTarget are not part of this interface.
 */
package q.rorbin.badgeview;

/** Stand-in (BadgeView, q.rorbin:badgeview, on no registry this build reaches): the settings chain. */
public interface Badge {
    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setExactMode(boolean isExact);

    Badge setBadgeGravity(int gravity);

    Badge setShowShadow(boolean showShadow);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    int getBadgeNumber();
}
