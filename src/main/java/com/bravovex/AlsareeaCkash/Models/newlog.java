package com.bravovex.AlsareeaCkash.Models;

/**
 * Body of LoginService.LoginMobilelo (Login/set2newlog): a login, with Login's fields and keys.
 */
public class newlog extends Login {
}
