/*
 * Maps the server's order-type strings to constants with display names. DOOR_TO_DOOR and TOOLS use
 * the same string for code and name, so either lookup finds them by that text. Unmatched input
 * falls back to ALL, whose code "-1" acts as the no-filter value.
 */
package com.quasalor.ztb.utils.order;

import android.text.TextUtils;

/**
 * Module : 订单类型
 */

public enum OrderType
{
    ALL( "-1" , "全部分类" ),
    DOOR_TO_DOOR( "上门服务" , "上门服务" ) ,
    CA_LOCK( "CA锁" , "代办CA锁" ) ,
    TOOLS("小工具","小工具"),
    ;

    OrderType( String type , String name )
    {
        this.type = type;
        this.name = name;
    }

    private String type;
    private String name;

    public String getType ()
    {
        return type;
    }

    public String getName ()
    {
        return name;
    }

    public static OrderType getFromType( String value )
    {
        for( OrderType type : values() )
        {
            if ( TextUtils.equals( type.type , value ) )
                return type;
        }
        return ALL;
    }

    public static OrderType getFromName( String name )
    {
        for ( OrderType type : values() )
        {
            if ( TextUtils.equals( type.name , name ) )
                return type;
        }
        return ALL;
    }
}
