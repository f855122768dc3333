/*
 * Shows or hides one clickable view for an order, with a subclass deciding visibility through
 * targetAble(). The static with() overloads build the subclass reflectively, fill the shared
 * protected fields through set(), and only then call init(), because targetAble() reads those
 * fields. When init() shows the view, the instance becomes the view's click listener, so
 * subclasses must supply onClick. Any failure is caught and printed, and the view keeps its
 * previous state.
 */
package com.quasalor.ztb.utils.order;

import android.view.View;

import com.quasalor.ztb.network.mapper.OrderInfo;
import com.lorrovik.alib.base.BaseActivity;

public abstract class OrderOperate implements View.OnClickListener
{
    private void set ( View target , BaseActivity activity , OrderInfo order_info )
    {
        mTarget = target;
        mActivity = activity;
        mOrderInfo = order_info;
        // Raw codes that match no constant resolve to ALL, so an unknown type or state never
        // leaves these fields null.
        mOrderType = OrderType.getFromType( mOrderInfo.getOrder().getOrderType() );
        mOrderState = OrderState.getFromState( mOrderInfo.getOrder().getOrderState() );
    }

    /**
     * The caller supplies the type and state directly, so order_info is stored but not
     * dereferenced here.
     */
    private void set ( View target , BaseActivity activity , OrderInfo order_info , OrderType order_type , OrderState order_state )
    {
        mTarget = target;
        mActivity = activity;
        mOrderInfo = order_info;
        mOrderType = order_type;
        mOrderState = order_state;
    }

    /**
     * Hiding uses GONE so the view takes no layout space. The listener is cleared so that a view
     * bound by an earlier call stops invoking the old instance.
     */
    protected void init ()
    {
        if ( targetAble() )
        {
            mTarget.setVisibility( View.VISIBLE );
            mTarget.setOnClickListener( this );
        }
        else
        {
            mTarget.setVisibility( View.GONE );
            mTarget.setOnClickListener( null );
        }
    }

    protected abstract boolean targetAble ();

    public static void with ( Class< ? extends OrderOperate > clazz , View target , BaseActivity activity , OrderInfo order_info )
    {
        try
        {
            // This needs an accessible no-argument constructor; otherwise the call throws and the
            // catch below handles it.
            OrderOperate temp = clazz.newInstance();
            temp.set( target , activity , order_info );
            temp.init();
        }
        catch ( Throwable e )
        {
            // Catching Throwable also absorbs errors from set() or init(), such as a null order.
            e.printStackTrace();
        }
    }

    public static void with ( Class< ? extends OrderOperate > clazz , View target , BaseActivity activity , OrderInfo order_info , OrderType order_type , OrderState order_state )
    {
        try
        {
            OrderOperate temp = clazz.newInstance();
            temp.set( target , activity , order_info , order_type , order_state );
            temp.init();
        }
        catch ( Throwable e )
        {
            e.printStackTrace();
        }
    }

    protected View       mTarget;
    protected BaseActivity mActivity;
    protected OrderInfo mOrderInfo;
    protected OrderType  mOrderType;
    protected OrderState mOrderState;
}
