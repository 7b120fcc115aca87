/*
 * Shows animal sounds as outer rows, each a nested list backed by an AdapterAnimalChild. The
 * constructor's array sets only the row count, and getItemValues supplies each row's three names.
 * Every bind attaches a new LinearLayoutManager and a child adapter built from those names and
 * ConstantMethod.mod(i). The eight rows match AdapterAll's positions 16 to 23, shifted down by 16.
 */
package com.hp.mood.adapter.mix.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hp.mood.R;
import com.hp.mood.adapter.mix.child.AdapterAnimalChild;
import com.hp.mood.constant.ConstantMethod;
import com.hp.mood.model.Sound;
import com.hp.mood.realm.RealmHelper;

import io.realm.RealmList;

public class AdapterAnimal extends RecyclerView.Adapter<AdapterAnimal.ViewHolder> {

    private Context context;
    int total_val = 0;
    private RealmHelper realmHelper;

    /**
     * Only its length is read, in getItemCount.
     */
    private String[] item;
    private String[] category;
    private RealmList<Sound> soundRealmList;


    public AdapterAnimal(Context context, String[] subMenuList) {
        this.context = context;
        realmHelper = new RealmHelper(context);
        this.item = subMenuList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item_adapter_mood, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize is not called here, so the inner list keeps the RecyclerView default.
        holder.adapterAnimalChild = new AdapterAnimalChild(context, getItemValues(i), ConstantMethod.mod(i));
        holder.recyclerView.setAdapter(holder.adapterAnimalChild);
    }


    @Override
    public int getItemCount() {
        // 24 entries give 8 rows, matching cases 0 to 7. 25 or 26 entries still give 8 because the
        // division truncates, while 27 give 9 and the ninth row is empty.
        if (item.length > 3)
            return item.length / 3;
        else
            return item.length;
    }

    /**
     * Holds the inner list found once per inflated row and the child adapter last bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecyclerView recyclerView;
        private AdapterAnimalChild adapterAnimalChild;

        public ViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }

        @Override
        public void onClick(View view) {


        }
    }

    /**
     * Positions 0 to 7 each yield three names; any other position, negative ones included, returns
     * the zero-length initial array.
     */
    private String[] getItemValues(int position) {
        String[] list = new String[0];
        switch (position) {
            case 0:
                list = new String[]{"Birds", "Frogs", "CatPurring"};
                break;

            case 1:
                list = new String[]{"Chicken", "Cow", "Crow"};
                break;

            case 2:
                list = new String[]{"Dog", "Duck", "Hawk"};
                break;

            case 3:
                list = new String[]{"Horse", "Pig", "Pigeon"};
                break;

            case 4:
                list = new String[]{"Rooster", "Sheep", "Woodpecker"};
                break;

            case 5:
                list = new String[]{"Peepers", "Chirp", "Whales"};
                break;

            case 6:
                list = new String[]{"Dolpin", "Seagulls", "Owls"};
                break;

            case 7:
                list = new String[]{"Wolf", "Loon", "Cicadas"};
                break;


        }
        return list;
    }
}
