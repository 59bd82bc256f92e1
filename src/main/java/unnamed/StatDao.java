/*
 * Room DAO contract for stored Stat records: insert one or many, read all, count, clean up, and
 * delete all, by ids or by keys.
 */
package unnamed;

import androidx.room.Dao;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

@Dao
public interface StatDao {
    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    List<Stat> getAll();

    int count();

    void cleanUp();

    void deleteAll();

    void deleteByIds(List<String> ids);

    void deleteByKeys(List<String> keys);
}
