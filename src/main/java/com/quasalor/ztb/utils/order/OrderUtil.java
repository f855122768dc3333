/*
 * Keeps a static, process-wide cache of the logged-in user's orders. request() fetches the orders
 * through NetWork; on success refreshOrderInfo() stores them, calculationOrderNum() tallies them
 * per state, and callUpdate() notifies the registered listeners. The class also holds the selected
 * type filter and the order open in detail view, and readers filter against them through
 * getAppointOrderList(). All of this state lives in static fields with no locking.
 */
package com.quasalor.ztb.utils.order;

import android.app.Activity;
import android.text.TextUtils;

import com.quasalor.ztb.base.MyApplication;
import com.quasalor.ztb.network.mapper.OrderInfo;
import com.quasalor.ztb.network.request.UserOrderRequest;
import com.quasalor.ztb.network.response.UserOrderResponse;
import com.lorrovik.alib.networks.commons.BaseResponse;
import com.lorrovik.alib.networks.commons.NetWork;
import com.lorrovik.alib.networks.interfaces.OnErrorResponse;
import com.lorrovik.alib.networks.interfaces.OnSuccessResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Module : 订单操作类
 */

public class OrderUtil
{
    public interface OnOrderUpdateListener
    {
        void onOrderUpdate ();
    }

    /**
     * The six counters are reset to zero on every call, and only five active states are counted.
     * ALL is their sum. For example, items with states "1", "3" and "6" give ALL=2, WAIT_EXAMINE=1
     * and WAIT_PAY=1. FINISH, CANCEL, DELETE and unknown codes are never counted.
     */
    private static void calculationOrderNum ()
    {
        if ( orderNumMap == null )
            orderNumMap = new HashMap<>();
        orderNumMap.put( OrderState.ALL , 0 );
        orderNumMap.put( OrderState.WAIT_EXAMINE , 0 );
        orderNumMap.put( OrderState.REJECT , 0 );
        orderNumMap.put( OrderState.WAIT_PAY , 0 );
        orderNumMap.put( OrderState.PAID , 0 );
        orderNumMap.put( OrderState.BEGUN , 0 );
        if ( orderInfoList != null )
        {
            for ( OrderInfo item : orderInfoList )
            {
                OrderState item_state = OrderState.getFromState( item.getOrder().getOrderState() );
                if ( item_state == OrderState.REJECT ||
                        item_state == OrderState.WAIT_EXAMINE ||
                        item_state == OrderState.WAIT_PAY ||
                        item_state == OrderState.PAID ||
                        item_state == OrderState.BEGUN )
                {
                    // Unboxing cannot hit null here, because every key reached in this branch was
                    // seeded above.
                    int num_all = orderNumMap.get( OrderState.ALL );
                    num_all += 1;
                    orderNumMap.put( OrderState.ALL , num_all );

                    int num_item = orderNumMap.get( item_state );
                    num_item += 1;
                    orderNumMap.put( item_state , num_item );
                }
            }
        }
    }

    private static ArrayList<OrderInfo> orderInfoList;
    private static OrderInfo            detailingOrder;
    private static HashMap<OrderState, Integer> orderNumMap;
    private static OrderType            showingType;

    /**
     * Stays true until the first successful response, and reset() sets it back to true.
     */
    private static boolean notRequest = true;

    public static void request( Activity activity )
    {
        request( activity , true );
    }

    /**
     * With show_dialog true, the cached list is emptied before fetching. With false, the old data
     * stays readable while the refresh runs.
     */
    public static void request( Activity activity , boolean show_dialog )
    {
        if ( orderInfoList != null && show_dialog )
            orderInfoList.clear();
        // When logged out, no request is made. The cache, the counts and the detail order are
        // cleared, and listeners are told.
        if ( !MyApplication.isLogin() )
        {
            orderInfoList = null;
            calculationOrderNum();
            detailingOrder = null;
            callUpdate();
            return;
        }
        NetWork.request( activity , new UserOrderRequest( MyApplication.getLoginUserId() ) ,
                new OnSuccessResponse()
                {
                    @Override
                    public void onSuccess ( BaseResponse response )
                    {
                        notRequest = false;
                        UserOrderResponse user_order_response = ( UserOrderResponse ) response;
                        refreshOrderInfo( user_order_response.getList() );
                        calculationOrderNum();
                        callUpdate();
                    }
                } ,
                new OnErrorResponse()
                {
                    @Override
                    public void onError ( BaseResponse response )
                    {
                        // An empty list becomes null, so readers of getAllOrderList() see null
                        // when nothing is cached. A non-empty older list is kept, and the counts
                        // stay as they were.
                        if ( orderInfoList == null || orderInfoList.size() == 0 )
                            orderInfoList = null;
                        callUpdate();
                    }
                } ,
                show_dialog
        );
    }

    /**
     * The orders are stored in reverse of the server order, so [A,B,C] becomes [C,B,A]. After
     * that, the detail order is rebound to the fresh object with the same aoid. If no object
     * matches, the stale object is kept.
     */
    private static void refreshOrderInfo ( List< OrderInfo > list )
    {
        if ( orderInfoList == null )
            orderInfoList = new ArrayList<>();
        orderInfoList.clear();
        for ( int i = list.size() - 1 ; i >= 0 ; i -- )
            orderInfoList.add( list.get( i ) );
        if ( detailingOrder != null )
        {
            for ( OrderInfo item : orderInfoList )
            {
                if ( TextUtils.equals( detailingOrder.getOrder().getAoid() , item.getOrder().getAoid() ) )
                {
                    detailingOrder = item;
                    return;
                }
            }
        }
    }

    /**
     * Listeners are notified so they can refilter with the new type.
     */
    public static void setShowingType( OrderType order_type )
    {
        showingType = order_type;
        callUpdate();
    }

    public static void setDetailingOrder( OrderInfo order_info )
    {
        detailingOrder = order_info;
    }

    public static OrderInfo getDetailingOrder ()
    {
        return detailingOrder;
    }

    /**
     * Lazily defaults to ALL, and this also guarantees showingType is non-null for later reads.
     */
    public static String getShowingTypeName ()
    {
        if ( showingType == null )
            showingType = OrderType.ALL;
        return showingType.getName();
    }

    public static OrderType getShowingType ()
    {
        if ( showingType == null )
            showingType = OrderType.ALL;
        return showingType;
    }

    /**
     * Only the request flag and the filter are reset. The cached list, the counts and the detail
     * order remain.
     */
    public static void reset ()
    {
        notRequest = true;
        showingType = OrderType.ALL;
    }

    public static boolean isNotRequest ()
    {
        return notRequest;
    }

    /**
     * Returns the live cached list, which may be null, not a copy.
     */
    public static ArrayList< OrderInfo > getAllOrderList ()
    {
        return orderInfoList;
    }

    /**
     * Builds a new list. An item is kept when its state matches exactly, or when ALL is asked and
     * its state is non-empty and not DELETE. Its type must also match the showing type, unless
     * that type is ALL. With ALL, a FINISH item is listed even though calculationOrderNum() leaves
     * it out of the ALL count.
     */
    public static ArrayList< OrderInfo > getAppointOrderList ( OrderState order_state )
    {
        if ( orderInfoList == null )
            return new ArrayList<>();
        ArrayList< OrderInfo > list = new ArrayList<>();
        boolean show_all_state = ( order_state == OrderState.ALL );
        boolean show_all_type = ( getShowingType() == OrderType.ALL );
        for ( OrderInfo item : orderInfoList )
        {
            String item_state = item.getOrder().getOrderState();
            // This first value matters only when show_all_state is true, because the next line ORs
            // it in only then.
            boolean state = ( !TextUtils.isEmpty( item_state ) && OrderState.getFromState( item_state ) != OrderState.DELETE );
            state = ( TextUtils.equals( item_state , order_state.getState() ) || ( show_all_state && state ) );
            // showingType is non-null here because getShowingType() above filled it.
            boolean type = TextUtils.equals( item.getOrder().getOrderType() , showingType.getType() ) || show_all_type;
            if ( state && type )
                list.add( item );
        }
        return list;
    }

    /**
     * Returns 0 before any tally and for states never tallied, such as FINISH.
     */
    public static int getAppointOrderNum ( OrderState order_state )
    {
        if ( orderNumMap == null )
            return 0;
        Integer num = orderNumMap.get( order_state );
        return num == null ? 0 : num;
    }

    public static OrderInfo getAppointOrderByID ( String id )
    {
        if ( orderInfoList != null )
        {
            for ( OrderInfo info : orderInfoList )
            {
                if ( TextUtils.equals( id , info.getOrder().getAoid() ) )
                    return info;
            }
        }
        return null;
    }

    public static OrderInfo getAppointOrderByNumber ( String number )
    {
        if ( orderInfoList != null )
        {
            for ( OrderInfo info : orderInfoList )
            {
                if ( TextUtils.equals( number , info.getOrder().getOrderNumber() ) )
                    return info;
            }
        }
        return null;
    }

    /**
     * Removal relies on OrderInfo equality. The counts are not recalculated, so
     * getAppointOrderNum() can go stale until the next request.
     */
    public static void removeOrder( OrderInfo item )
    {
        if ( orderInfoList != null )
        {
            orderInfoList.remove( item );
            callUpdate();
        }
    }

    private static ArrayList<OnOrderUpdateListener> listeners;

    /**
     * A listener added while data is cached is called at once, so it need not wait for the next
     * fetch. Adding the same listener twice makes it get called twice per update.
     */
    public static void addOnOrderUpdateListener( OnOrderUpdateListener listener )
    {
        if ( listeners == null )
            listeners = new ArrayList<>();
        if ( listener != null )
        {
            listeners.add( listener );
            if ( orderInfoList != null && orderInfoList.size() > 0 )
            {
                try
                {
                    listener.onOrderUpdate();
                }
                catch ( Throwable e )
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void removeOnOrderUpdateListener( OnOrderUpdateListener listener )
    {
        if ( listeners == null )
            listeners = new ArrayList<>();
        if ( listener != null )
            listeners.remove( listener );
    }

    /**
     * Each listener's exceptions are caught and printed, so one failing listener does not stop the
     * rest.
     */
    public static void callUpdate ()
    {
        if ( listeners != null )
        {
            for ( OnOrderUpdateListener item : listeners )
            {
                try
                {
                    item.onOrderUpdate();
                }
                catch ( Throwable e )
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
