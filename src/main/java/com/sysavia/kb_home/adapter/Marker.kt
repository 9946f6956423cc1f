/*
 * Empty interface with no members, so it only declares a type.
 */
package com.sysavia.kb_home.adapter

interface Marker
