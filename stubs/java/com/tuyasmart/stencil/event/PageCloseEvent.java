// Stand-in for the Tuya stencil's PageCloseEvent: takes page close requests from the event bus.
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.PageCloseEventModel;

public interface PageCloseEvent {
    void onEvent(PageCloseEventModel eventModel);
}
