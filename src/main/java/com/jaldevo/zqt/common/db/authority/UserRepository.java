/*
 * Contract for saving, looking up and deleting user details by username.
 */
package com.jaldevo.zqt.common.db.authority;

public interface UserRepository {
    public void saveUserDetails(UserDetails userDetails);
    public UserDetails getUserDetailsByUserName(String username);
    public void removeUserDetailsByUserName(String username);
}
