// Stand-in for Connect SDK's ServiceCommandError (not served): the in-memory TV never fails, so none is made.
package com.connectsdk.service.command;

/**
 * Empty here; Connect SDK's error carries a code and a message.
 */
public class ServiceCommandError {
}
