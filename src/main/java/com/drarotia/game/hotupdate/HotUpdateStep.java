package com.drarotia.game.hotupdate;

/*
 *    GET_GAMEVER      = 0;
 *    GET_LOCALVER     = 1;
 *    GET_ZIP          = 2;
 *    UNZIP            = 3;
 *    TEST_CRC         = 4;
 *    UPDATE_FILE      = 5;
 *    CLEAR_FILE       = 6;
 *    END              = 7;
 *    FAIL             = 8;
 *
 *    START = >  GET_GAMEVER
 *    GET_GAMEVER => GET_LOCALVER
 *    RemoteMin > LocalVer      => GET_ZIP => UNZIP => END
 *    otherwise                 => TEST_CRC => UPDATE_FILE => CLEAR_FILE => END
 *    GET_GAMEVER fails => FAIL
 */
enum HotUpdateStep {
    GET_GAMEVER,
    GET_LOCALVER,
    GET_ZIP,
    UNZIP,
    TEST_CRC,
    UPDATE_FILE,
    CLEAR_FILE,
    END,
    FAIL
}
