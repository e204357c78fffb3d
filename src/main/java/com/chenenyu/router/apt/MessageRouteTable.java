/*
 * Puts one entry into the supplied route map: the key messageCenter, which points at
 * MessageActivity from the message module.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.message.activity.MessageActivity;

import java.util.Map;

public class MessageRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("messageCenter", MessageActivity.class);
  }
}
