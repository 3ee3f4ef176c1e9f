// Stand-in for the Tuya sweeper kit's MapSplitEnum: room split or merge selection.
package com.tuya.reactnativesweeper.bean;

public enum MapSplitEnum {
    SPLIT, MERGE
}
