/*
 * Binds a list of team names to rows of the fila_lista_equipos layout, each showing the name in
 * textViewEquipo and a flag drawable in imageViewicon. getView reuses a recycled row when it gets
 * one and reads the name at the position from the equipos list. It then passes that name to
 * creaNombreImagen, which normalizes it into an "ic_" key and looks up the drawable id. getCount
 * and getItem read the same list, so the list last set by the constructor or by addAll decides
 * which rows exist.
 */
package calsaria.resultadosmundial.interfaz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import calsaria.resultadosmundial.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ListEquiposAdapter extends ArrayAdapter<String> {

    /**
     * Backing list for every count, item and row lookup in this adapter; addAll replaces the
     * reference.
     */
    private ArrayList<String> equipos;
    private final Context context;

    public ListEquiposAdapter(ArrayList<String> equipos, Context context) {
        super(context, R.layout.fila_lista_equipos, equipos);
        this.equipos = equipos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return equipos.size();
    }

    @Override
    public String getItem(int position) {
        return equipos.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        LayoutInflater inflater;
        String equipo;

        // A fresh row is inflated only when convertView is null; a recycled row keeps its views,
        // and the code below overwrites their content. The parent is passed only for layout
        // params, with attachToRoot false, so the row is not added to it here.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fila_lista_equipos, parent, false);
        }

        equipo = equipos.get(position);

        TextView textViewEquipo = (TextView) rowView.findViewById(R.id.textViewEquipo);
        ImageView imageViewicon = (ImageView) rowView.findViewById(R.id.imageViewicon);
        textViewEquipo.setText(equipo);

        imageViewicon.setImageDrawable(context.getResources().
                getDrawable(creaNombreImagen(equipo)));

        return rowView;
    }

    /**
     * Points getCount, getItem and getView at the given list, keeping the caller's reference
     * rather than a copy.
     */
    public void addAll(ArrayList<String> equipos) {
        this.equipos = equipos;
    }

    @SuppressLint("DefaultLocale")
    private Integer creaNombreImagen(String nombre) {
        String s = nombre.toLowerCase(Locale.getDefault());
        String[] busqueda = new String[] {"á", "é", "í", "ó", "ú", "ñ", " "};
        String[] reemplazo = new String[] {"a", "e", "i", "o", "u", "n", "_"};

        int index = 0;

        // busqueda and reemplazo are parallel arrays: index pairs each search letter with its
        // replacement, so both arrays must keep the same length and order.
        for (String letra : busqueda) {
            s = s.replace(letra, reemplazo[index]);
            index++;
        }

        // The map is rebuilt on every call; each key is "ic_" plus a normalized name and must
        // match a drawable.
        Map<String, Integer> valuesByName = new HashMap<String, Integer>();
        valuesByName.put("ic_alemania", R.drawable.ic_alemania);
        valuesByName.put("ic_argelia", R.drawable.ic_argelia);
        valuesByName.put("ic_argentina", R.drawable.ic_argentina);
        valuesByName.put("ic_australia", R.drawable.ic_australia);
        valuesByName.put("ic_belgica", R.drawable.ic_belgica);
        valuesByName.put("ic_bosnia_herzegovina", R.drawable.ic_bosnia_herzegovina);
        valuesByName.put("ic_brasil", R.drawable.ic_brasil);
        valuesByName.put("ic_camerun", R.drawable.ic_camerun);
        valuesByName.put("ic_chile", R.drawable.ic_chile);
        valuesByName.put("ic_colombia", R.drawable.ic_colombia);
        valuesByName.put("ic_corea_del_sur", R.drawable.ic_corea_del_sur);
        valuesByName.put("ic_costa_de_marfil", R.drawable.ic_costa_de_marfil);
        valuesByName.put("ic_costa_rica", R.drawable.ic_costa_rica);
        valuesByName.put("ic_croacia", R.drawable.ic_croacia);
        valuesByName.put("ic_ecuador", R.drawable.ic_ecuador);
        valuesByName.put("ic_espana", R.drawable.ic_espana);
        valuesByName.put("ic_estados_unidos", R.drawable.ic_estados_unidos);
        valuesByName.put("ic_francia", R.drawable.ic_francia);
        valuesByName.put("ic_ghana", R.drawable.ic_ghana);
        valuesByName.put("ic_grecia", R.drawable.ic_grecia);
        valuesByName.put("ic_holanda", R.drawable.ic_holanda);
        valuesByName.put("ic_honduras", R.drawable.ic_honduras);
        valuesByName.put("ic_inglaterra", R.drawable.ic_inglaterra);
        valuesByName.put("ic_iran", R.drawable.ic_iran);
        valuesByName.put("ic_italia", R.drawable.ic_italia);
        valuesByName.put("ic_japon", R.drawable.ic_japon);
        valuesByName.put("ic_mexico", R.drawable.ic_mexico);
        valuesByName.put("ic_nigeria", R.drawable.ic_nigeria);
        valuesByName.put("ic_portugal", R.drawable.ic_portugal);
        valuesByName.put("ic_rusia", R.drawable.ic_rusia);
        valuesByName.put("ic_suiza", R.drawable.ic_suiza);
        valuesByName.put("ic_uruguay", R.drawable.ic_uruguay);

        return valuesByName.get("ic_" + s);
    }
}
