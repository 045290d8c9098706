package com.taltevo.pay.user;

/**
 * The personal side of a pay member.
 */
public class PersonUser {

}
