/*
 * Declares one method that hands a role editing fragment over for injection.
 */
package app.editprofile.role;

import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;

/** Injector for role editing. */
public interface RoleInjector {
  void injectRoleEditor(SettingsEditProfileRoleFragment fragment);
}
