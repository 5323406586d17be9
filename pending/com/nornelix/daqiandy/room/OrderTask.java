/*
 * Binds an OrderEntity and its DAO to an insert, update or delete that runs when invoke() is given
 * a connection. The connection is cast to x5.a_2, and the static DAO method's result is returned
 * unchanged.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.OrderEntity;

public final class OrderTask implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final OrderDao_Impl dao;
    public final OrderEntity entity;

    public OrderTask(OrderDao_Impl orderDao, OrderEntity orderEntity, int operation) {
        this.operation = operation;
        this.dao = orderDao;
        this.entity = orderEntity;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        OrderDao_Impl orderDao_Impl = this.dao;
        OrderEntity orderEntity = this.entity;
        // 0 inserts, 1 updates, and every other value deletes.
        switch (operation) {
            case 0:
                return OrderDao_Impl.insertOrder(orderDao_Impl, orderEntity, (x5.a_2) connection);
            case 1:
                return OrderDao_Impl.updateOrder(orderDao_Impl, orderEntity, (x5.a_2) connection);
            default:
                return OrderDao_Impl.deleteOrder(orderDao_Impl, orderEntity, (x5.a_2) connection);
        }
    }
}
