/*
 * Maps the server's order-state codes "0" to "8" to constants with display names. Both lookups
 * scan values() linearly and fall back to ALL, so an unknown code such as "9" and the code "0"
 * give the same result.
 */
package com.quasalor.ztb.utils.order;

import android.text.TextUtils;

public enum OrderState
{
    ALL("0","全部"),
    REJECT( "2" , "驳回" ) ,
    WAIT_EXAMINE( "1" , "待审核" ) ,
    WAIT_PAY( "3" , "待付款" ) ,
    PAID("4","已支付"),
    BEGUN( "5" , "已开始" ),
    FINISH("6","已完成"),
    CANCEL("7","已取消"),
    DELETE("8","已删除"),
    ;

    OrderState( String state , String name )
    {
        this.state = state;
        this.name = name;
    }

    private String state;
    private String name;

    public String getState ()
    {
        return state;
    }

    public String getName ()
    {
        return name;
    }

    /**
     * TextUtils.equals is null-safe, so a null value returns ALL instead of throwing.
     */
    public static OrderState getFromState( String value )
    {
        for( OrderState state : values() )
        {
            if ( TextUtils.equals( state.state , value ) )
                return state;
        }
        return ALL;
    }

    /**
     * This matches the display name exactly, and any other string also yields ALL.
     */
    public static OrderState getFromName( String name )
    {
        for ( OrderState state : values() )
        {
            if ( TextUtils.equals( state.name , name ) )
                return state;
        }
        return ALL;
    }
}
