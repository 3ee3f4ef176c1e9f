// Stand-in for the Tuya stencil's PageCloseEventModel: panel pages are asked to close.
package com.tuyasmart.stencil.event.type;

public class PageCloseEventModel {
}
